/*
 * Holds a set of queued items whose flush must run on the Android main thread. The main thread is
 * looked up once and cached in a static field shared by all instances.
 */
package app.viewmodel;

import java.util.Objects;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public  final  class MainThreadQueue {
    public final HashSet items = new HashSet();
    public static Thread mainThread;

    public final void flush() {
        // Caches the main thread on first use
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        // Any other thread gets an IllegalStateException before the set is touched.
        if (Thread.currentThread() != mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.items.iterator();

        if (iterator.hasNext()) {
            Object item = iterator.next();
            Objects.requireNonNull(item);
            throw null;
        }
    }
}
