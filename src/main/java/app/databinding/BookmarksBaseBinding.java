/*
 * Abstract base that holds the bookmarks screen's back button, list and title as final fields. The
 * subclass supplies all three from its slot array and passes 0 and the root view up to g_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.adblockplusvpn.widget.ImageView;

public abstract class BookmarksBaseBinding extends g_2 {

    public static final int NONE = 0;

    public final ImageView backButton;

    public final RecyclerView bookmarksList;

    public final TextView titleText;

    public BookmarksBaseBinding(Object obj, View view, ImageView backButton, RecyclerView bookmarksList, TextView titleText) {
        super(0, view, obj);
        this.backButton = backButton;
        this.bookmarksList = bookmarksList;
        this.titleText = titleText;
    }
}
