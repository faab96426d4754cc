package callback;

import android.view.View;

/**
 * A binding's click listener: hands each click to the binding with its source id.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback listener;
    public final int sourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(view, sourceId);
    }
}
