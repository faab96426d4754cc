// Stand-in for RxAndroid's AndroidSchedulers under the minified name l5.c_2; a is mainThread().
package l5;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class c_2 {
    public static final k5.i_2 a = new k5.i_2(AndroidSchedulers.mainThread());

    private c_2() {
    }
}
