/*
 * Pairs an RxJava Flowable subscriber with a predicate that decides which elements it accepts.
 */
package collect;

public interface Searchable extends io.reactivex.rxjava3.core.FlowableSubscriber {
    boolean accepts(Object element);
}
