package callback;

import android.view.View;

/**
 * Receives the clicks of a binding's buttons with the id of the listener that saw them.
 */
public interface ClickCallback {
    void handleClick(View view, int sourceId);
}
