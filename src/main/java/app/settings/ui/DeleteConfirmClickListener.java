package app.settings.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import c7.MaterialDialogHolder;
import o6.AdBlockEntity;
import q6.Intrinsics;
import ui.sessions.MultiDialogClickListener;

/**
 * Delete-button handler. It only asks for confirmation. Removal happens solely through the
 * positive button's listener.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final AdBlockSettingsFragment fragment;

    public final AdBlockEntity entity;

    public final MaterialDialogHolder dialog;

    public DeleteConfirmClickListener(AdBlockSettingsFragment adBlockSettingsFragment, AdBlockEntity adBlockEntity, MaterialDialogHolder materialDialogHolder) {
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
        MaterialDialogHolder dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Cancel has no listener, so it just dismisses. Delete hands the entity and the edit
        // dialog to MultiDialogClickListener in mode 1. The entity title goes into the
        // confirmation title.
        Dialog create = new MaterialAlertDialogBuilder(fragment.requireContext()).setNegativeButton(R.string.action_cancel, null).setPositiveButton(R.string.action_delete, new MultiDialogClickListener(fragment, entity, dialog, 1)).setTitle(fragment.getResources().getString(R.string.blocklist_remove_confirm, entity.title)).create();
        Intrinsics.checkNotNullExpressionValue(create, "MaterialAlertDialogBuild\u2026                .create()");
        create.show();
    }
}
