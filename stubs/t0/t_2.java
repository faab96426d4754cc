// Stand-in for androidx.core's AccessibilityViewCommand under the minified name t0.t_2, which a
// recovered library lambda in ActionDispatcher implements.
package t0;

import android.view.View;

public interface t_2 {
    boolean perform(View view, l_2 arguments);
}
