/*
 * Robolectric tests of the browser's first screen: toolbar tooltips, which bars are visible, the
 * single home tab and its web view in the container. Other tests check that the theme and accent
 * come from the settings, that the toolbar takes a colour from the page icon, and how the
 * data-binding mapper treats a view's root tag.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.view.PullRefreshLayout;
import com.talrefen.adblockplusvpn.view.WebViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AccentOption;
import app.di.ThemeOption;
import app.webview.SearchSession;
import appstate.ReviewPrompter;
import app.settings.AdBlockSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {

    @Test
    public void browserShowsToolbarAddressBarAndOneTabOnTheHomePage() {
        MainActivity activity = browser();
        assertEquals("Back", activity.toolbarBinding().backButton.getTooltipText().toString());
        assertEquals("Proxy", activity.toolbarBinding().vpnButton.getTooltipText().toString());
        assertEquals("Menu", activity.toolbarBinding().menuButton.getTooltipText().toString());
        // The address bar is shown, while the find-in-page bar and the tab switcher's button
        // container stay hidden.
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().searchInclude.appBar.getVisibility());
        assertEquals(View.GONE, activity.getBinding().tabSwitcherInclude.fabContainer.getVisibility());

        SearchSession tab = activity.tabsManager.currentTab;
        assertEquals(1, activity.tabsManager.tabList.size());
        assertEquals(settings().getHomepage(), tab.getUrl());
        PullRefreshLayout container = activity.getBinding().tabViewContainerOne;
        // The tab's web view sits at index 1 of the pull-refresh container.
        assertSame(tab.webView, container.getChildAt(1));
        assertTrue(container.getChildAt(1) instanceof WebViewEx);
        assertEquals("1", activity.toolbarBinding().tabCountView.getText().toString());
    }

    @Test
    public void themeAndAccentFollowTheSettingsAndTheToolbarThePageIcon() {
        AdBlockSettings settings = settings();
        // The settings are written before browser() builds the activity, so it starts with the
        // dark theme and blue accent.
        settings.themeDelegate.setValue(settings, null, ThemeOption.DARK);
        settings.accentDelegate.setValue(settings, null, AccentOption.BLUE);
        MainActivity activity = browser();
        assertEquals(ThemeOption.DARK, activity.themeOption);
        TypedValue primary = new TypedValue();
        // Passing true resolves references, so primary.data holds the colour value itself.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(activity, R.color.accent_blue), primary.data);

        // A 16×16 solid pink icon; the toolbar colour comes from a palette built off the main
        // thread, so the test waits until the background is a ColorDrawable.
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.rgb(250, 170, 190));
        activity.onTabIcon(activity.tabsManager.currentTab, icon);
        View toolbar = activity.getBinding().toolbarInclude.rootLayout;
        int color = await(() -> toolbar.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) toolbar.getBackground()).getColor() : null);
        // OR-ing with 0xFF000000 sets the alpha byte to FF, so the swatch colour is compared fully
        // opaque.
        assertEquals(Palette.from(icon).generate().getLightVibrantSwatch().getRgb() | 0xFF000000, color);

        // No light vibrant swatch in a grey icon: the fallback colour, made opaque.
        icon.eraseColor(Color.GRAY);
        // 0x336699 | 0xFF000000 gives the expected 0xFF336699.
        new ReviewPrompter(0x336699, activity).onGenerated(Palette.from(icon).generate());
        assertEquals(0xFF336699, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void bindingMapperChecksTheRootTag() {
        MainActivity activity = browser();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The same inflated view is tested three ways: a tag with the wrong suffix throws
        // IllegalArgumentException, no tag throws a RuntimeException, and another layout id gives
        // null.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_list_item, null);
        view.setTag("layout/tab_list_item_1");
        assertThrows(IllegalArgumentException.class, () -> mapper.b(view, R.layout.tab_list_item));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.b(view, R.layout.tab_list_item));
        assertNull(mapper.b(view, R.layout.activity_settings));
    }
}
