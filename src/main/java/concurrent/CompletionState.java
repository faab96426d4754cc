/*
 * Holds the cause of a finished computation plus two shared instances without a cause, one built
 * as pending and one as cancelled. When h_2.o is true at class load, both shared instances stay
 * null instead.
 */
package concurrent;

import concurrent.h_2;

public final class CompletionState {
  public static CompletionState pendingState;
  public static CompletionState cancelledState;
  public final Throwable cause;

  public CompletionState(boolean wasCancelled, Throwable cause) {
    this.cause = cause;
  }

  static {
    if (h_2.o) {
       pendingState = null;
       cancelledState = null;
    } else {
       pendingState = new CompletionState(false, null);
       cancelledState = new CompletionState(true, null);
    }

  }
}
