package app.settings.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.p_2;

import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import java.util.concurrent.atomic.AtomicReference;

import app.tls.FaviconRepository;
import c7.MaterialDialogHolder;
import c7.NeedsUpdateFlag;
import k7.CoroutineDispatchers;
import k7.ParentJob;
import l7.HandlerDispatcher;
import o6.AdBlockEntity;
import p7.MainDispatcherHolder;
import q6.Intrinsics;
import q7.DefaultDispatcher;
import t6.CoroutineContext;

/**
 * Handles the file-choose button in the blocklist edit dialog. It opens the system document picker
 * and starts a lifecycle-bound coroutine for the dialog state.
 */
public final class OpenFileClickListener implements View.OnClickListener {

    public final AdBlockSettingsFragment fragment;

    public final AdBlockEntity entity;

    public final MaterialDialogHolder dialog;

    public final Button fileChooseButton;

    public final NeedsUpdateFlag needsUpdate;

    public OpenFileClickListener(AdBlockSettingsFragment adBlockSettingsFragment, AdBlockEntity adBlockEntity, MaterialDialogHolder materialDialogHolder, Button button, NeedsUpdateFlag needsUpdateFlag) {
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
        MaterialDialogHolder dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Button fileChooseButton = this.fileChooseButton;
        Intrinsics.checkNotNullParameter(fileChooseButton, "$fileChooseButton");
        NeedsUpdateFlag needsUpdate = this.needsUpdate;
        Intrinsics.checkNotNullParameter(needsUpdate, "$needsUpdate");
        // Cleared before the picker starts, so any URI set from now on belongs to this request.
        fragment.pendingFileUri = null;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/*");
        // The picker's result reaches the fragment's onActivityResult with request code 100.
        fragment.startActivityForResult(intent, 100);
        Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // Reuse the lifecycle's coroutine scope, creating and publishing it on first use.
        LifecycleCoroutineScopeImpl scope;
        while (true) {
            AtomicReference scopeRef = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            ParentJob job = FaviconRepository.supervisorJob();
            DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            CoroutineContext context = job.plus(((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // Set to 1 only when this call's scope won the compare-and-set and was published.
            int stored;
            while (true) {
                if (scopeRef.compareAndSet(null, scope)) {
                    stored = 1;
                    break;
                }
                // Another thread published a scope first. This one is dropped, and the outer loop
                // reads the published one back.
                if (scopeRef.get() != null) {
                    stored = 0;
                    break;
                }
            }
            if (stored != 0) {
                DefaultDispatcher defaultDispatcher2 = CoroutineDispatchers.DEFAULT;
                // Launched once per lifecycle scope, only by the call that published it.
                FaviconRepository.launch(scope, ((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate, new p_2(scope, null), 2);
                break;
            }
        }
        // Runs in the lifecycle scope, so it ends when the fragment's lifecycle is destroyed.
        FaviconRepository.launch(scope, null, new FileChooserResultLambda(fragment, entity, dialog, fileChooseButton, needsUpdate, null), 3);
    }
}
