// Stand-in for io.reactivex.rxjava3.core.Scheduler under the minified name k5.i_2 with which the
// recovered DI code types its schedulers; it hands every call on to the real scheduler it wraps.
package k5;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class i_2 extends Scheduler {
    public final Scheduler scheduler;

    public i_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler.now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }

    @Override
    public void start() {
        scheduler.start();
    }

    @Override
    public void shutdown() {
        scheduler.shutdown();
    }
}
