// Stand-in for AbstractResolvableFuture.Listener (androidx.concurrent.futures), a node of the
// listener stack that the helpers in concurrent/ swap; the library keeps it private.
package concurrent;

public final class d_2 {
}
