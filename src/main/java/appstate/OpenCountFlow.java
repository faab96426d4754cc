package appstate;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The app's mapped flows; index 1 is the open count: each stored preferences value mapped to the
 * count under the store's key.
 */
public final class OpenCountFlow implements Flow<Object> {
    public final Flow<?> upstream;
    public final PreferencesStore store;
    public final int index;

    public OpenCountFlow(Flow<?> upstream, PreferencesStore store, int index) {
        this.upstream = upstream;
        this.store = store;
        this.index = index;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return upstream.collect(new OpenCountCollector(collector, store), continuation);
    }
}
