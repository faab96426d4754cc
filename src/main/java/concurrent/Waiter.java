package concurrent;

import concurrent.h_2;

/**
 * A linked node that holds a thread and a link to the next node.
 */
public final class Waiter {
  public static final Waiter sentinel = new Waiter(0);
  public volatile Thread thread;
  public volatile Waiter next;

  public Waiter() {
    // Records the constructing thread through the shared helper.
    h_2.q.s(this, Thread.currentThread());
  }

  // builds a node that is not bound to any thread
  public Waiter(int ignored) {}
}
