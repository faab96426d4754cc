/*
 * Feeds a RecyclerView from the tab manager's tabList, reading it again on every bind and count so
 * the rows follow whatever the manager holds. Each row is inflated from one of two layouts and
 * filled from its SearchSession. Its taps go back through the manager: a row tap makes that tab
 * current, a delete tap closes it.
 */
package com.talrefen.adblockplusvpn.browser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import app.browser2.WebBrowserActionRunnable;
import app.webview.SearchSession;

/**
 * The rows of the tab lists: each tab's favicon and title, the tab on screen checked. Tapping a
 * row shows its tab, its delete action closes it.
 */
public final class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabHolder> {
    public final WebBrowserActivity activity;
    /**
     * Chooses the layout for every row of this adapter: true inflates the horizontal item layout.
     */
    public final boolean horizontal;

    public TabsAdapter(WebBrowserActivity activity, boolean horizontal) {
        this.activity = activity;
        this.horizontal = horizontal;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                horizontal ? R.layout.tab_list_item_horizontal : R.layout.tab_list_item, parent, false);
        // The holder casts the layout root to MaterialCardView, so both row layouts need a card as
        // their root.
        return new TabHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        TabsManager tabsManager = activity.tabsManager;
        SearchSession tab = tabsManager.tabList.get(position);
        // A tab with no title yet shows its address instead.
        holder.title.setText(tab.title.isEmpty() ? tab.getUrl() : tab.title);
        if (tab.favicon != null) {
            holder.favicon.setImageBitmap(tab.favicon);
        } else {
            // A tab without a favicon of its own asks the activity for one by its address.
            holder.favicon.setImageBitmap(activity.faviconFor(tab.getUrl()));
        }
        holder.card.setCheckable(true);
        holder.card.setChecked(tab == tabsManager.currentTab);
        holder.itemView.setOnClickListener(v -> {
            // The index is looked up at tap time rather than taken from position, because closing
            // tabs shifts the ones after them once the row is bound.
            tabsManager.switchToTab(tabsManager.tabList.indexOf(tab));
            activity.postAction(new WebBrowserActionRunnable(activity, 8));
        });
        // Same lookup as above, so the tab removed is the one shown in this row even if rows above
        // it were closed.
        holder.delete.setOnClickListener(v -> tabsManager.deleteTab(tabsManager.tabList.indexOf(tab)));
    }

    @Override
    public int getItemCount() {
        return activity.tabsManager.tabList.size();
    }

    /** One tab row. */
    public static final class TabHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView card;
        public final ImageView favicon;
        public final TextView title;
        public final View delete;

        public TabHolder(View root) {
            super(root);
            card = (MaterialCardView) root;
            favicon = root.findViewById(R.id.faviconTab);
            title = root.findViewById(R.id.textTab);
            delete = root.findViewById(R.id.deleteAction);
        }
    }
}
