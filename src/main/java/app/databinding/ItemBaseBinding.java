/*
 * Shared base for the single-row item bindings. It keeps one control view and one content view as
 * final fields. The three overloads differ only in the widget types they accept (button and card,
 * slider and text, image and card), and each passes 0 and the root view up to g_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.talrefen.adblockplusvpn.widget.ImageView;

public abstract class ItemBaseBinding extends g_2 {

    /**
     * Declared as View, so callers cast it back to the type given to the overload that was used,
     * as the item bindings here do.
     */
    public final View controlView;

    public final View contentView;

    public ItemBaseBinding(Object obj, View view, ImageButton button, MaterialCardView cardView) {
        super(0, view, obj);
        this.controlView = button;
        this.contentView = cardView;
    }

    public ItemBaseBinding(Object obj, View view, Slider slider, TextView textView) {
        super(0, view, obj);
        this.controlView = slider;
        this.contentView = textView;
    }

    public ItemBaseBinding(Object obj, View view, ImageView imageView, MaterialCardView cardView) {
        super(0, view, obj);
        this.controlView = imageView;
        this.contentView = cardView;
    }
}
