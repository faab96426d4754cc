// Stand-in for RxJava's ExecutorScheduler under the minified name a6.i_2 that the recovered DI code
// builds; it hands on to Schedulers.from(executor).
package a6;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class i_2 extends k5.i_2 {
    public i_2(Executor executor) {
        super(Schedulers.from(executor));
    }
}
