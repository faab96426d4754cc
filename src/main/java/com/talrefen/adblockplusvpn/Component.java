/*
 * Base lifecycle observer that gives each subclass two coroutine scopes, one on the main thread's
 * immediate dispatcher and one on the IO dispatcher. Subclasses can override only onDestroy and
 * onStop, because the other callbacks are final no-ops.
 */
package com.talrefen.adblockplusvpn;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class Component implements DefaultLifecycleObserver {
    public final CoroutineScope mainScope;
    public final CoroutineScope ioScope;

    public Component() {
        // One scope bound to the main dispatcher, one to the IO dispatcher, each with its own job.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        Object defaultDispatcher = Dispatchers.getDefault();
        // A supervisor job keeps a failed child coroutine from cancelling its siblings in the same
        // scope.
        mainScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        ioScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    /**
     * These final empty overrides make onCreate, onStart, onResume and onPause no-ops for every
     * subclass.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public void onDestroy(LifecycleOwner owner) { }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public void onStop(LifecycleOwner owner) {}
}
