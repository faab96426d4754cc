package app.actions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

/**
 * A job as a Completable: kind 1 runs the action when subscribed and completes.
 */
public final class ActionHandler extends Completable {
    public final Action action;
    public final int kind;

    public ActionHandler(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
