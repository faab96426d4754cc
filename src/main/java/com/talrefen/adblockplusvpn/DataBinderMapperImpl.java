/*
 * Maps layout resource ids to the data-binding classes for the app's 22 layouts. A static table
 * turns each R.layout id into a local key from 1 to 22. b() looks up that key, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding. c()
 * does the same for layouts with several root views, which here is only tab_desktop_view. a()
 * names the base adapters mapper to consult as well.
 */
package com.talrefen.adblockplusvpn;

import app.databinding.BookmarkItemBinding;
import app.databinding.BookmarksBindingImpl;
import app.databinding.ContentFragmentBinding;
import app.databinding.FindBarBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MainMenuBinding;
import app.databinding.OptionsMenuBinding;
import app.databinding.SearchSslBinding;
import app.databinding.SecondaryFragmentBinding;
import app.databinding.SessionListBinding;
import app.databinding.SliderItemBinding;
import app.databinding.TabActionsBindingImpl;
import app.databinding.TabBarBinding;
import app.databinding.TabCardBinding;
import app.databinding.TabItemBinding;
import app.databinding.TabItemWithDeleteBinding;
import app.databinding.TabSwitcherBinding;
import app.databinding.TabSwitcherBindingImpl;
import app.databinding.TertiaryFragmentBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextProgressBinding;
import app.databinding.ToolbarSearchBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.b_2;
import androidx.databinding.g_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
  /**
   * Keyed by R.layout id. The values are the case numbers used by b() and c(), and any id not put
   * here reads back as 0.
   */
  public static final SparseIntArray layoutIds;

  static {
    // Sized for the 22 entries below, so the array does not need to grow.
    SparseIntArray localLayoutIdLookup = new SparseIntArray(22);
    localLayoutIdLookup.put(R.layout.activity_main, 1);
    localLayoutIdLookup.put(R.layout.bookmark_drawer_view, 2);
    localLayoutIdLookup.put(R.layout.bookmark_list_item, 3);
    localLayoutIdLookup.put(R.layout.dialog_progress, 4);
    localLayoutIdLookup.put(R.layout.fragment_settings_domain, 5);
    localLayoutIdLookup.put(R.layout.fragment_settings_options, 6);
    localLayoutIdLookup.put(R.layout.fragment_settings_page_history, 7);
    localLayoutIdLookup.put(R.layout.menu_main, 8);
    localLayoutIdLookup.put(R.layout.menu_web_page, 9);
    localLayoutIdLookup.put(R.layout.preference_slider, 10);
    localLayoutIdLookup.put(R.layout.search, 11);
    localLayoutIdLookup.put(R.layout.search_interface, 12);
    localLayoutIdLookup.put(R.layout.session_list, 13);
    localLayoutIdLookup.put(R.layout.session_list_item, 14);
    localLayoutIdLookup.put(R.layout.simple_list_item, 15);
    localLayoutIdLookup.put(R.layout.tab_desktop_view, 16);
    localLayoutIdLookup.put(R.layout.tab_drawer_view, 17);
    localLayoutIdLookup.put(R.layout.tab_list_item, 18);
    localLayoutIdLookup.put(R.layout.tab_list_item_horizontal, 19);
    localLayoutIdLookup.put(R.layout.toolbar, 20);
    localLayoutIdLookup.put(R.layout.toolbar_content, 21);
    localLayoutIdLookup.put(R.layout.touch_tab_switcher, 22);
    // The field is assigned only after all 22 entries are in place, so it never holds a partly
    // filled table.
    layoutIds = localLayoutIdLookup;
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> a() {
    // Capacity 1 matches the single dependency mapper added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
    // Each call returns a newly built base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final g_2 b(View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id not in the table gives 0 here
    // and falls through to the null return. Example: R.layout.search gives 11, which builds
    // SearchSslBinding when the tag is "layout/search_0".
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout id with an untagged root view cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A view whose tag differs in any way, even only
      // in its suffix, makes the case throw IllegalArgumentException with the received tag in the
      // message.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(view);
          }
          // Example: a view tagged "layout/toolbar_0" but passed with activity_main's id gets key
          // 1, fails this equals check and reaches this throw.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bookmark_drawer_view_0".equals(tag)) {
            return new BookmarksBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bookmark_drawer_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bookmark_list_item_0".equals(tag)) {
            return new BookmarkItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for bookmark_list_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new TextProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_settings_domain_0".equals(tag)) {
            return new ContentFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_domain is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_settings_options_0".equals(tag)) {
            return new SecondaryFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_options is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_settings_page_history_0".equals(tag)) {
            return new TertiaryFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_page_history is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/menu_main_0".equals(tag)) {
            return new MainMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for menu_main is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/menu_web_page_0".equals(tag)) {
            return new OptionsMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for menu_web_page is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/preference_slider_0".equals(tag)) {
            return new SliderItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for preference_slider is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/search_0".equals(tag)) {
            return new SearchSslBinding(view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/search_interface_0".equals(tag)) {
            return new FindBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for search_interface is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/session_list_0".equals(tag)) {
            return new SessionListBinding(view);
          }
          throw new IllegalArgumentException("The tag for session_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/session_list_item_0".equals(tag)) {
            return new TabCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for session_list_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/simple_list_item_0".equals(tag)) {
            return new TextItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for simple_list_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/tab_desktop_view_0".equals(tag)) {
            // This layout's binding takes an array of root views, so the single view is wrapped in
            // a one-element array.
            return new TabSwitcherBindingImpl(new View[]{view});
          }
          throw new IllegalArgumentException("The tag for tab_desktop_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/tab_drawer_view_0".equals(tag)) {
            return new TabActionsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for tab_drawer_view is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/tab_list_item_0".equals(tag)) {
            return new TabItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for tab_list_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/tab_list_item_horizontal_0".equals(tag)) {
            return new TabItemWithDeleteBinding(view);
          }
          throw new IllegalArgumentException("The tag for tab_list_item_horizontal is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/toolbar_0".equals(tag)) {
            return new TabBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/toolbar_content_0".equals(tag)) {
            return new ToolbarSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for toolbar_content is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/touch_tab_switcher_0".equals(tag)) {
            // Both touch_tab_switcher and tab_desktop_view bind to tab switcher classes, but only
            // key 16 uses the Impl class that accepts several roots.
            return new TabSwitcherBinding(view);
          }
          throw new IllegalArgumentException("The tag for touch_tab_switcher is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because every known key either returns
    // or throws.
    return null;
  }

  @Override
  public final g_2 c(View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so this returns null before the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views go to the binding unchecked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only key 16 is handled here. The other 21 known layouts give null from c() and are built
      // through b().
      switch(localizedLayoutId) {
        case  16: {
          if ("layout/tab_desktop_view_0".equals(tag)) {
            // The whole views array goes to the binding, unlike b(), which builds a one-element
            // array for the same key.
            return new TabSwitcherBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for tab_desktop_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
