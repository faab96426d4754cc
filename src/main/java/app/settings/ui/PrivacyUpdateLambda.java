/*
 * No-argument callback that runs one of two background actions for PrivacySettingsFragment. Index
 * 0 pairs the work PrivacyActionLambda 0 with the completion PrivacyActionLambda 2, and any other
 * index pairs 1 with 3. The work is wrapped in an ActionHandler Completable, subscribed on the
 * fragment's databaseScheduler and observed on its mainScheduler. Both schedulers must be set
 * before invoke is called; otherwise an exception is thrown before any work starts.
 */
package app.settings.ui;

import com.talrefen.adblockplusvpn.settings.fragment.PrivacySettingsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.actions.ActionHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PrivacyUpdateLambda extends Lambda implements Function0 {

    public final PrivacySettingsFragment fragment;

    public PrivacyUpdateLambda(PrivacySettingsFragment privacySettingsFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = privacySettingsFragment;
    }

    /**
     * Set once in the constructor; 0 selects the first action pair and any other value selects the
     * second.
     */
    public final int index;

    // Runs the work on the database scheduler and reports back on the main scheduler.
    public final void load() {
        PrivacySettingsFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                int i = PrivacySettingsFragment.ID;
                // getClass throws NullPointerException if fragment is null, before any Completable
                // is built.
                fragment.getClass();
                PrivacyActionLambda work = new PrivacyActionLambda(fragment, 0);
                Completable source = new ActionHandler(work, 1);
                Scheduler scheduler = fragment.databaseScheduler;
                if (scheduler == null) {
                    // This call always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("databaseScheduler");
                    throw null;
                }
                // subscribeOn makes the work run on the database scheduler instead of the calling
                // thread.
                Completable subscribed = source.subscribeOn(scheduler);
                Scheduler mainScheduler = fragment.mainScheduler;
                if (mainScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainScheduler");
                    throw null;
                }
                // The completion runs on the main scheduler, so PrivacyActionLambda 2 runs on the
                // main scheduler rather than the database one.
                Completable observed = subscribed.observeOn(mainScheduler);
                PrivacyActionLambda done = new PrivacyActionLambda(fragment, 2);
                // Nothing runs until this subscribe call; building the chain above does no work.
                observed.subscribe(done);
                break;
            }
            default: {
                int i2 = PrivacySettingsFragment.ID;
                fragment.getClass();
                PrivacyActionLambda work = new PrivacyActionLambda(fragment, 1);
                Completable source = new ActionHandler(work, 1);
                Scheduler scheduler = fragment.databaseScheduler;
                if (scheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databaseScheduler");
                    throw null;
                }
                // Same order as index 0: the database scheduler is checked before the main
                // scheduler.
                Completable subscribed = source.subscribeOn(scheduler);
                Scheduler mainScheduler = fragment.mainScheduler;
                if (mainScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainScheduler");
                    throw null;
                }
                Completable observed = subscribed.observeOn(mainScheduler);
                PrivacyActionLambda done = new PrivacyActionLambda(fragment, 3);
                // The completion for this branch is PrivacyActionLambda 3, paired with work 1.
                observed.subscribe(done);
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        load();
        return Unit.INSTANCE;
    }
}
