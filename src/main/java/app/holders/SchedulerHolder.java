/*
 * Registers the app's shared RxJava schedulers through RxJavaPlugins when this class loads, taking
 * the single, I/O and new-thread instances from the holder classes.
 */
package app.holders;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public  abstract class SchedulerHolder {
    public static final Scheduler instance = RxJavaPlugins.initSingleScheduler(() -> EncoderHolder.instance);


    static {
        // The return values of these init calls are discarded; only the calls themselves, run once
        // during class loading, take effect here.
        RxJavaPlugins.initComputationScheduler(ComputationScheduler::new);
        RxJavaPlugins.initIoScheduler(() -> FormatHolder.instance);
        // Reading the field initializes y_2
        Object ignored = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(() -> ParserHolder.instance);
    }
}
