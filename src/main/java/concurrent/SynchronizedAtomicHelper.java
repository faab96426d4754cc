/*
 * Provides compare-and-set on three fields of a future by locking on that future, so these updates
 * on one future never interleave. The two waiter writes are plain stores to volatile fields with
 * no lock.
 */
package concurrent;

import concurrent.d_2;
import concurrent.h_2;

public final class SynchronizedAtomicHelper extends i.e_2 {
  public SynchronizedAtomicHelper() {
    super((Object) null);
  }

  @Override
  public final boolean d(h_2 future, d_2 expect, d_2 update) {
    // Holding the future's monitor makes the read, compare and write of m one step; the match is
    // by reference, not equals.
    synchronized(future) {
      if (future.m == expect) {
        future.m = update;
        return true;
      }

      return false;
    }
  }

  @Override
  public final boolean h(h_2 future, Waiter expect, Waiter update) {
    synchronized(future) {
      if (future.n == expect) {
        future.n= update;
        return true;
      }

      return false;
    }
  }

  @Override
  public final boolean f(h_2 future, Object expect, Object update) {
    synchronized(future) {
      if (future.l == expect) {
        future.l = update;
        return true;
      }

      return false;
    }
  }

  @Override
  public final void q(Waiter waiter, Waiter next) {
    waiter.next = next;
  }

  @Override
  public final void s(Waiter waiter, Thread newValue) {
    waiter.thread = newValue;
  }
}
