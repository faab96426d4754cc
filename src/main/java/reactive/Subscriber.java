/*
 * Declares the callbacks a consumer receives for a subscription, each value, completion and
 * failure.
 */
package reactive;

public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onComplete();

    void onError(Throwable throwable);
}
