/*
 * Holds one shared RxJava I/O scheduler, created when this class loads.
 */
package app.holders;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class  FormatHolder {

    public static final IoScheduler instance = new IoScheduler();
}
