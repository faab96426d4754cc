/*
 * Puts two unrelated callbacks in one class that share the value field. As a LiveData observer,
 * value is the open-count threshold that starts the in-app review flow once reached. As a Palette
 * listener, value is the fallback colour for the browser activity's theme. Which role an instance
 * plays depends only on where it is registered.
 */
package appstate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

public final class ReviewPrompter implements Observer, Palette.PaletteAsyncListener {

    public final int value;
    public final AppCompatActivity activity;

    public ReviewPrompter(int value, AppCompatActivity activity) {
        this.value = value;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.d0_2
    public final void onChanged(Object num) {
        // A null emission is ignored, so no review is requested until a count arrives.
        Number number = (Integer) num;
        Context context = this.activity;
        if (number != null) {
            int intValue = number.intValue();
            // Ask for a review once the count reaches the threshold
            if (intValue >= this.value) {
                ReviewManager create = ReviewManagerFactory.create(context.getApplicationContext());
                create.requestReviewFlow().addOnCompleteListener(new app.callbacks.ReviewOrPreferenceCallback(2, create, context));
            }
        }
    }

    @Override // m1.f_2
    public final void onGenerated(Palette palette) {
        Palette.Swatch swatch;
        // The cast requires the activity to be a WebBrowserActivity, and any other activity throws
        // ClassCastException here.
        WebBrowserActivity webBrowserActivity = (WebBrowserActivity) this.activity;
        ViewGroup.LayoutParams layoutParams = WebBrowserActivity.LAYOUT_PARAMS;
        // Falls back to the stored value when no matching swatch was found
        int color = (palette == null || (swatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)) == null) ? this.value : swatch.getRgb();
        // OR-ing with -16777216 (0xFF000000) forces full alpha, so for example 0x3366AA becomes
        // 0xFF3366AA and a swatch or fallback colour is never drawn translucent.
        webBrowserActivity.applyThemeColor(color | -16777216);
    }
}
