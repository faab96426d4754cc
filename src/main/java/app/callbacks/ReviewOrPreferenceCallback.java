package app.callbacks;

import android.app.Activity;

import androidx.preference.Preference;

import app.settings.ui.FilterSwitchPreference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.SummaryUpdater;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the app: index 2 launches the review flow once the review info is ready, index 5
 * hands a preference click to its action with the row's summary updater, index 6 opens a
 * blocklist row's edit dialog.
 */
public final class ReviewOrPreferenceCallback implements OnCompleteListener<ReviewInfo>, Preference.OnPreferenceClickListener {
    public final int index;
    public final Object first;
    public final Object second;

    public ReviewOrPreferenceCallback(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ((ReviewManager) first).launchReviewFlow((Activity) second, task.getResult());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onPreferenceClick(Preference preference) {
        if (index == 5) {
            ((Function1<SummaryUpdater, ?>) first).invoke((SummaryUpdater) second);
        } else {
            ((AdBlockSettingsFragment) second).showEditDialog(((FilterSwitchPreference) first).entity);
        }
        return true;
    }
}
