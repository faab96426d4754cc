package ui.pager;

import android.database.DataSetObservable;

/**
 * Subclasses supply page count and titles; positions run from zero to getCount() minus one.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();
    public abstract String getPageTitle(int position);

    public final void notifyDataSetChanged() {
        // Only takes the adapter's lock; registered observers are not notified here.
        synchronized (this) {
        }
    }

}
