/*
 * Holds one shared RxJava single-thread scheduler, created when this class loads.
 */
package app.holders;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class EncoderHolder {

    public static final SingleScheduler instance = new SingleScheduler();
}
