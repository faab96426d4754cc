/*
 * Maps each Preferences value that the upstream flow emits to the Integer stored under store.key
 * and passes it on to the downstream collector, using 0 when the key is absent. emitCount works as
 * a state machine on an OpenCountContinuation: label 0 is the first entry, and label 1 is the
 * return after the downstream emit suspended.
 */
package appstate;

import androidx.datastore.preferences.core.Preferences;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The open count's collector: hands each stored value on as the count under the store's key, a
 * missing one as 0. emitCount is its emit, which OpenCountContinuation resumes.
 */
public final class OpenCountCollector implements FlowCollector<Object> {
    public final FlowCollector<? super Object> downstream;
    public final PreferencesStore store;

    public OpenCountCollector(FlowCollector<? super Object> downstream, PreferencesStore store) {
        this.downstream = downstream;
        this.store = store;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return emitCount(value, continuation);
    }

    public Object emitCount(Object value, Continuation continuation) {
        OpenCountContinuation frame;
        // A continuation whose label has the top bit set is one resuming from invokeSuspend, and
        // clearing the bit restores its label; any other continuation belongs to the caller, so a
        // new frame wraps it.
        if (continuation instanceof OpenCountContinuation && (((OpenCountContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (OpenCountContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OpenCountContinuation(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            Integer count = ((Preferences) value).get(store.key);
            // Set before the emit so that, if downstream suspends, the resumption takes the else
            // branch and only rethrows a failure.
            frame.label = 1;
            Object emitted = downstream.emit(count == null ? 0 : count, frame);
            if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emitted;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
