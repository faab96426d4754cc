/*
 * Performs the same compare-and-set and waiter-link writes through reflective field updaters
 * instead of locks. d, f and h swap a future's completion, value and waiter-list fields, while q
 * and s store a waiter's next link and thread. The five updaters come from the caller and must
 * target the matching fields and types, or the calls throw.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import concurrent.d_2;
import concurrent.h_2;

public final class UpdaterAtomicHelper extends i.e_2 {
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater waitersUpdater;
  public final AtomicReferenceFieldUpdater completionUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;

  public UpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater,
                      AtomicReferenceFieldUpdater nextUpdater,
                      AtomicReferenceFieldUpdater waitersUpdater,
                      AtomicReferenceFieldUpdater completionUpdater,
                      AtomicReferenceFieldUpdater valueUpdater) {
    super((Object) null);
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.completionUpdater = completionUpdater;
    this.valueUpdater = valueUpdater;
  }

  // each compare-and-set retries while the field still holds the expected value
  @Override
  public final boolean d(h_2 future, d_2 expect, d_2 update) {
    AtomicReferenceFieldUpdater updater;
    boolean result;
    do {
      updater = this.completionUpdater;
      // Example: if the field holds A and expect is A, the swap succeeds and true is returned; if
      // another thread stored B first, get returns B, the loop ends and false is returned.
      if (updater.compareAndSet(future, expect, update)) {
        result = true;
        return result;
      }
    } while(updater.get(future) == expect);

    result = false;
    return result;
  }

  @Override
  public final boolean f(h_2 future, Object expect, Object update) {
    AtomicReferenceFieldUpdater updater;
    boolean result;
    do {
      updater = this.valueUpdater;
      if (updater.compareAndSet(future, expect, update)) {
        result = true;
        return result;
      }
    } while(updater.get(future) == expect);

    result = false;
    return result;
  }

  @Override
  public final boolean h(h_2 future, Waiter expect, Waiter update) {
    AtomicReferenceFieldUpdater updater;
    boolean result;
    do {
      updater = this.waitersUpdater;
      if (updater.compareAndSet(future, expect, update)) {
        result = true;
        return result;
      }
    } while(updater.get(future) == expect);

    result = false;
    return result;
  }

  @Override
  public final void q(Waiter waiter, Waiter next) {
    // lazySet orders this write after earlier writes but may reach other threads later than a
    // volatile store.
    this.nextUpdater.lazySet(waiter, next);
  }

  @Override
  public final void s(Waiter waiter, Thread newValue) {
    this.threadUpdater.lazySet(waiter, newValue);
  }
}
