/*
 * Holds one shared RxJava new-thread scheduler, created when this class loads.
 */
package app.holders;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class ParserHolder {

    public static final NewThreadScheduler instance = new NewThreadScheduler();
}
