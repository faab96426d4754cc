/*
 * Turns a dialog button click into an action on AdBlockSettingsFragment, chosen by the mode given
 * at construction: modes 0 and 1 open the edit dialog for a new AdBlockEntity, and any other mode
 * starts a block list update.
 */
package app.settings.ui;

import android.content.DialogInterface;

import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import adblock.AdBlockEntity;
import kotlin.jvm.internal.Intrinsics;

public final class AdBlockOptionClickListener implements DialogInterface.OnClickListener {

    public final AdBlockSettingsFragment fragment;

    public AdBlockOptionClickListener(AdBlockSettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    /**
     * Set once in the constructor; BlocklistOptionsLambda creates this listener with mode 2 for
     * its "update now" button, which reaches the default branch.
     */
    public final int mode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdBlockSettingsFragment fragment = this.fragment;
        // 0: new "file" entry, 1: new entry with an empty source, otherwise update the lists now
        switch (this.mode) {
            case 0:
                int i = AdBlockSettingsFragment.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Zero and the other trailing constructor arguments are passed as they stand; only
                // the second argument differs from mode 1.
                fragment.showEditDialog(new AdBlockEntity(0, "file", null, null, 1021));
                return;
            case 1:
                int i2 = AdBlockSettingsFragment.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showEditDialog(new AdBlockEntity(0, "", null, null, 1021));
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int i3 = AdBlockSettingsFragment.ID;
                // Passes true here, while the automatic update toggle in BlocklistOptionsLambda
                // passes false.
                fragment.updateBlockLists(null, true);
                return;
        }
    }
}
