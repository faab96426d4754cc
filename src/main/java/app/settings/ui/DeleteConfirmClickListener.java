/*
 * Asks for confirmation before a block list entry is deleted. On click it builds a dialog titled
 * with the entry's title. Cancel only closes the dialog. Delete passes the fragment, the entity
 * and the shared dialog holder to MultiDialogClickListener in mode 1.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import kotlin.jvm.internal.Ref;
import adblock.AdBlockEntity;
import kotlin.jvm.internal.Intrinsics;
import ui.sessions.MultiDialogClickListener;

public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final AdBlockSettingsFragment fragment;

    public final AdBlockEntity entity;

    /**
     * A mutable holder shared with the code that built this listener, so the delete handler sees
     * whatever dialog it points to at the time of the click.
     */
    public final Ref.ObjectRef dialog;

    public DeleteConfirmClickListener(AdBlockSettingsFragment adBlockSettingsFragment, AdBlockEntity adBlockEntity, Ref.ObjectRef materialDialogHolder) {
        this.fragment = adBlockSettingsFragment;
        this.entity = adBlockEntity;
        this.dialog = materialDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        AdBlockSettingsFragment fragment = this.fragment;
        int i = AdBlockSettingsFragment.ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AdBlockEntity entity = this.entity;
        Intrinsics.checkNotNullParameter(entity, "$entity");
        Ref.ObjectRef dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The entity title is formatted into the blocklist_remove_confirm string, so the user sees
        // which list will be removed.
        Dialog create = new MaterialAlertDialogBuilder(fragment.requireContext()).setNegativeButton(R.string.action_cancel, null).setPositiveButton(R.string.action_delete, new MultiDialogClickListener(fragment, entity, dialog, 1)).setTitle(fragment.getResources().getString(R.string.blocklist_remove_confirm, entity.title)).create();
        Intrinsics.checkNotNullExpressionValue(create, "MaterialAlertDialogBuild\u2026                .create()");
        // Nothing is deleted when the dialog is shown; deletion waits for the positive button.
        create.show();
    }
}
