/*
 * Feeds a RecyclerView from the activity's bookmark list; refresh replaces the whole list from
 * activity.bookmarks() and redraws every row. Each bound row shows the title and the favicon the
 * activity has for its URL. Tapping the row closes the bookmarks dialog and loads the page. The
 * control view opens a dialog with two text fields, and its OK saves both title and address under
 * the bookmark's id, then reloads the list.
 */
package bookmark;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BookmarkItemBinding;
import app.model.WebEntry;

/**
 * The rows of the bookmarks drawer: each bookmark's icon and title; a tap opens its page, the edit
 * button changes its title and address.
 */
public final class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.Holder> {
    public final WebBrowserActivity activity;
    /**
     * Empty until the first refresh, so the list shows no rows before then.
     */
    public List<WebEntry> bookmarks = new ArrayList<>();

    public BookmarksAdapter(WebBrowserActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        bookmarks = activity.bookmarks().getBookmarks();
        // A full redraw, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookmarkItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.bookmark_list_item, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WebEntry bookmark = bookmarks.get(position);
        TextView title = holder.itemView.findViewById(R.id.textBookmark);
        title.setText(bookmark.title);
        android.widget.ImageView favicon = holder.itemView.findViewById(R.id.faviconBookmark);
        favicon.setImageBitmap(activity.faviconFor(bookmark.url));
        // Listeners are set again on every bind because holders are reused for other positions;
        // each lambda captures this row's bookmark.
        holder.binding.contentView.setOnClickListener(v -> {
            activity.bookmarksDialog.dismiss();
            activity.searchTheWeb(bookmark.url);
        });
        holder.binding.controlView.setOnClickListener(v -> edit(bookmark));
    }

    private void edit(WebEntry bookmark) {
        // The fields start with the current title and address, so leaving one untouched saves it
        // unchanged.
        EditText titleField = new EditText(activity);
        titleField.setText(bookmark.title);
        EditText urlField = new EditText(activity);
        urlField.setText(bookmark.url);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(titleField);
        fields.addView(urlField);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.action_edit)
                .setView(fields)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                    // Saves the fields as typed, with no checks here, then reloads from storage so
                    // the row shows the stored values.
                    activity.bookmarks().updateBookmark(bookmark.id, titleField.getText().toString(),
                            urlField.getText().toString());
                    refresh();
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final BookmarkItemBinding binding;

        public Holder(BookmarkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
