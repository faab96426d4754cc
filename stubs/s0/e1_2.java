// Stand-in for androidx.core.view.ViewCompat under the minified name s0.e1_2; m is
// performReceiveContent, which it hands on.
package s0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class e1_2 {
    private e1_2() {
    }

    public static ContentInfoCompat m(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
