/*
 * Starts picking a text file for a block list entry. On click it clears the fragment's pending URI
 * and opens the system document picker with request code 100. It then launches a coroutine in the
 * fragment's lifecycle scope that runs FileChooserResultLambda with the entity, the dialog holder,
 * the file button and the needsUpdate flag. The coroutine starts right after the picker is
 * launched, not when the picker returns.
 */
package app.settings.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import adblock.AdBlockEntity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileClickListener implements View.OnClickListener {

    public final AdBlockSettingsFragment fragment;

    public final AdBlockEntity entity;

    public final Ref.ObjectRef dialog;

    public final Button fileChooseButton;

    /**
     * A mutable flag shared with the code that built this listener, so FileChooserResultLambda can
     * set it and the creator sees the change.
     */
    public final Ref.BooleanRef needsUpdate;

    public OpenFileClickListener(AdBlockSettingsFragment adBlockSettingsFragment, AdBlockEntity adBlockEntity, Ref.ObjectRef materialDialogHolder, Button button, Ref.BooleanRef needsUpdateFlag) {
        this.fragment = adBlockSettingsFragment;
        this.entity = adBlockEntity;
        this.dialog = materialDialogHolder;
        this.fileChooseButton = button;
        this.needsUpdate = needsUpdateFlag;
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
        Button fileChooseButton = this.fileChooseButton;
        Intrinsics.checkNotNullParameter(fileChooseButton, "$fileChooseButton");
        Ref.BooleanRef needsUpdate = this.needsUpdate;
        Intrinsics.checkNotNullParameter(needsUpdate, "$needsUpdate");
        // Cleared before the picker opens, so a URI left from an earlier pick is not present while
        // this request is pending.
        fragment.pendingFileUri = null;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/*");
        // The result comes back to the fragment's onActivityResult with request code 100, which
        // must match there.
        fragment.startActivityForResult(intent, 100);
        Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // The lifecycle's coroutine scope, created and published on first use.
        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);
        // A LifecycleCoroutineScope cancels its jobs when the lifecycle is destroyed, so this
        // coroutine cannot outlive the fragment.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileChooserResultLambda(fragment, entity, dialog, fileChooseButton, needsUpdate, null));
    }
}
