// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the minified name f6.e_2, whose
// field a (the single scheduler) the recovered DI code reads to initialize the class.
package f6;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class e_2 {
    public static final k5.i_2 a = new k5.i_2(Schedulers.single());

    private e_2() {
    }
}
