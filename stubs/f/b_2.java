// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the minified name
// f.b_2 that ActivityInjector implements; a() is onContextAvailable, which it hands on.
package f;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a();

    @Override
    default void onContextAvailable(Context context) {
        a();
    }
}
