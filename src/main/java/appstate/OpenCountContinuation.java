/*
 * Keeps the continuation state for OpenCountCollector.emitCount. It stores the resumed result and
 * the label, then calls emitCount again with itself so that method can pick up from the saved
 * label.
 */
package appstate;

public final class OpenCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final OpenCountCollector collector;
    public int label;

    public OpenCountContinuation(OpenCountCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit to mark this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emitCount(null, this);
    }
}
