/*
 * Lets a consumer ask for n more values or stop receiving them.
 */
package reactive;

public interface Subscription {
    void request(long n);

    void cancel();
}
