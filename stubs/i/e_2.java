// Stand-in for AbstractResolvableFuture.AtomicHelper (androidx.concurrent.futures), the package-private
// base of the helpers in concurrent/, under its minified name and method letters: d casListeners,
// f casValue, h casWaiters, q putNext, s putThread.
package i;

import concurrent.Waiter;
import concurrent.d_2;
import concurrent.h_2;

public abstract class e_2 {
    public e_2(Object ignored) {
    }

    public abstract boolean d(h_2 future, d_2 expect, d_2 update);

    public abstract boolean f(h_2 future, Object expect, Object update);

    public abstract boolean h(h_2 future, Waiter expect, Waiter update);

    public abstract void q(Waiter waiter, Waiter next);

    public abstract void s(Waiter waiter, Thread thread);
}
