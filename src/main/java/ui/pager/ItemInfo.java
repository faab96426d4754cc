/*
 * Mutable record of one pager page's position, view and layout metrics.
 */
package ui.pager;

import android.view.View;

public final class ItemInfo {

    public int position;

    public boolean needsLayout;

    public View view;

    public float offset;

    public float widthFactor;

}
