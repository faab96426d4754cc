// Stand-in for the state of androidx.concurrent.futures.AbstractResolvableFuture under the minified
// names that the recovered helpers in concurrent/ use (value l, listeners m, waiters n, the
// GENERATE_CANCELLATION_CAUSES flag o and the ATOMIC_HELPER q); the library keeps these private.
package concurrent;

public abstract class h_2 {
    public static final boolean o = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final i.e_2 q = new SynchronizedAtomicHelper();

    public volatile Object l;
    public volatile d_2 m;
    public volatile Waiter n;
}
