/*
 * Robolectric tests for the settings screens, driven the way a user drives them. Helpers open the
 * settings activity from the browser's main menu, click a preference to push its sub-screen, pick
 * list values through their dialogs and confirm alert dialogs. Each step idles the main looper so
 * posted work finishes before anything is read. The tests check that changed values land in the
 * settings store and reach a browser screen that is already open. They also check that each
 * sub-screen opens with its back row hidden, that custom preference widgets save and restore
 * state, that language, theme and accent recreate the screen only when needed, and that privacy,
 * cookie, domain and backup actions remove their data.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.app;
import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.component;
import static com.talrefen.adblockplusvpn.TestSupport.settings;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.activity.SettingsActivity;
import com.talrefen.adblockplusvpn.preference.BasicPreference;
import com.talrefen.adblockplusvpn.preference.SliderPreference;
import com.talrefen.adblockplusvpn.settings.fragment.AbstractSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.BackupSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.BottomSheetDialogFragment;
import com.talrefen.adblockplusvpn.settings.fragment.DomainSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.di.AccentOption;
import app.di.ThemeOption;
import app.tls.AppSettings;
import history.DomainStorage;
import app.settings.AdBlockSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen as the main menu's settings item opens it. */
    private static ActivityController<SettingsActivity> settingsScreen() {
        // Starts from a new browser and its settings menu item, so the settings activity is built
        // from the same intent the menu sends.
        MainActivity browser = browser();
        browser.iBindingMainMenu.menuItemSettings.performClick();
        Intent intent = shadowOf(browser).getNextStartedActivity();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // Idling commits the initial fragment transaction, so shown() finds the settings list
        // right after this returns.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Fragment shown(SettingsActivity activity) {
        // Returns the fragment in the settings container: a sub-screen replaces the list there,
        // and popping the back stack brings the list back.
        return activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractSettingsFragment> T open(SettingsActivity activity, String key) {
        ((PreferenceFragmentCompat) shown(activity)).findPreference(key).performClick();
        // Clicking a screen preference commits a fragment transaction through the looper; idling
        // first makes shown() return the new sub-screen rather than the list. The cast is
        // unchecked, so a wrong type fails only where the caller uses the result.
        ShadowLooper.idleMainLooper();
        return (T) shown(activity);
    }

    /**
     * Clicks the positive button of the latest AppCompat alert dialog, so a confirmation dialog
     * must already be showing.
     */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the list preference's dialog and clicks the row at the value's index, so the value
     * must be one of the preference's entry values.
     */
    private static void choose(AbstractSettingsFragment screen, String key, String value) {
        ListPreference list = screen.findPreference(key);
        list.performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(null, list.findIndexOfValue(value), 0);
        ShadowLooper.idleMainLooper();
    }

    /** Leaves the browser screen for the settings screen, as its main menu item does. */
    private static SettingsActivity leave(ActivityController<MainActivity> browserScreen) {
        browserScreen.get().iBindingMainMenu.menuItemSettings.performClick();
        Intent intent = shadowOf(browserScreen.get()).getNextStartedActivity();
        // The intent is captured before the browser is paused and stopped, since it is the
        // browser's own started-activity record that is read.
        browserScreen.pause().stop();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static MainActivity comeBack(ActivityController<MainActivity> browserScreen) {
        // Restart, start and resume is the lifecycle path back from stopped. The returned instance
        // differs from the earlier one when the browser recreated itself on the way, as the theme
        // change below shows.
        browserScreen.restart().start().resume();
        ShadowLooper.idleMainLooper();
        return browserScreen.get();
    }

    @Test
    public void changedSettingsReachTheOpenBrowserScreen() {
        // Built through a controller rather than browser(), so leave and comeBack can step its
        // lifecycle.
        ActivityController<MainActivity> browserScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity browser = browserScreen.get();
        browser.bookmarks().addBookmark("Gone", "https://gone.example/");
        SettingsActivity activity = leave(browserScreen);
        ((SwitchPreferenceCompat) open(activity, "screen_general").findPreference("suggestions")).performClick();
        activity.getSupportFragmentManager().popBackStackImmediate();
        ((SwitchPreferenceCompat) open(activity, "screen_cookies").findPreference("acceptCookies")).performClick();
        activity.getSupportFragmentManager().popBackStackImmediate();
        open(activity, "screen_backup").findPreference("delete_bookmarks").performClick();
        // Bookmark deletion finishes in the background and may close the database, so a read that
        // meets it closing counts as not done yet and the wait tries again.
        await(() -> {
            try {
                return browser.bookmarks().getBookmarks().isEmpty();
            } catch (IllegalStateException closing) {
                return false;
            }
        });
        // Suggestions, cookies and bookmarks take effect in place: the same instance comes back,
        // with the null suggestion provider, cookies refused and an empty bookmark list.
        assertSame(browser, comeBack(browserScreen));
        assertTrue(((search.SuggestionsAdapter) browser.searchView.getAdapter()).provider instanceof suggest.NullSuggestionProvider);
        assertFalse(android.webkit.CookieManager.getInstance().acceptCookie());
        browser.iBindingMainMenu.bookmarkButton.performClick();
        assertEquals(0, browser.bookmarksView.bookmarksList.getAdapter().getItemCount());

        // Second round: toolbar position and theme give a rebuilt screen, so the instance differs,
        // and the dark theme and the toolbar's position are checked on the new one.
        activity = leave(browserScreen);
        AbstractSettingsFragment display = open(activity, "screen_display");
        ((SwitchPreferenceCompat) display.findPreference("toolbarsBottom")).performClick();
        choose(display, "theme", "DARK");
        MainActivity rebuilt = comeBack(browserScreen);
        assertNotSame(browser, rebuilt);
        assertEquals(ThemeOption.DARK, rebuilt.themeOption);
        // The toolbar below the page.
        android.view.ViewGroup content = (android.view.ViewGroup) rebuilt.getBinding().toolbarContainer.getParent();
        android.view.View page = (android.view.View) rebuilt.getBinding().tabViewContainerOne.getParent();
        // Child order shows placement: a higher index than the page's container means the toolbar
        // comes after it.
        assertTrue(content.indexOfChild(rebuilt.getBinding().toolbarContainer) > content.indexOfChild(page));
    }

    @Test
    public void settingsListOpensEveryScreenWithoutItsBackRow() {
        SettingsActivity activity = settingsScreen().get();
        // Each key, prefixed with screen_, names a preference on the list, and is also the
        // lowercase start of the class name of the fragment it opens, which the loop asserts.
        String[] keys = {"general", "display", "privacy", "cookies", "domains", "backup", "portrait",
                "landscape", "tab", "scrollbars", "options", "configuration", "advanced", "debug"};
        for (String key : keys) {
            AbstractSettingsFragment screen = open(activity, "screen_" + key);
            assertTrue(screen.getClass().getSimpleName().toLowerCase().startsWith(key));
            // The back row is hidden on every sub-screen opened from the list.
            assertFalse(screen.findPreference(activity.getString(R.string.pref_key_back)).isVisible());
            // Popping returns to the list, so the next key can be found on it.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        AbstractSettingsFragment debug = open(activity, "screen_debug");
        // A single click on the debug entry sets flag 1 in AppSettings.
        debug.findPreference("flag_incognito_general_cookies").performClick();
        assertTrue(AppSettings.isFlagSet(1));
    }

    @Test
    public void preferenceWidgetsComeFromTheXml() {
        SettingsActivity activity = settingsScreen().get();
        AbstractSettingsFragment display = open(activity, "screen_display");
        ListPreference theme = display.findPreference("theme");
        // The entries come from the XML in the order LIGHT, DARK, BLACK.
        assertArrayEquals(new CharSequence[]{"LIGHT", "DARK", "BLACK"}, theme.getEntries());

        SliderPreference size = display.findPreference("readingTextSize");
        RecyclerView list = display.getListView();
        PreferenceViewHolder holder = (PreferenceViewHolder) list.findViewHolderForAdapterPosition(
                display.getPreferenceScreen().findPreference("readingTextSize").getOrder() >= 0
                        ? indexOf(display, size) : 0);
        // The slider value is set on the bound row's widget and then handed to the preference
        // through onSliderValueChange, which stores reading text size step 4.
        Slider slider = (Slider) holder.findViewById(R.id.slider);
        slider.setValue(4f);
        size.onSliderValueChange(slider);
        assertEquals(4, settings().getReadingTextSize());
        // Persistence is switched off before the state is saved. The value is then set to 1, the
        // saved state is copied through a Parcel and restored, and the value reads 4 again.
        size.setPersistent(false);
        Parcelable state = size.onSaveInstanceState();
        size.setValue(1f);
        Parcelable copy = SliderPreference.SavedState.CREATOR.createFromParcel(parcel(state));
        size.onRestoreInstanceState(copy);
        assertEquals(4f, size.getValue(), 0f);

        activity.getSupportFragmentManager().popBackStackImmediate();
        AbstractSettingsFragment privacy = open(activity, "screen_privacy");
        BasicPreference clear = privacy.findPreference("clear_history");
        // With a summary long enough to wrap and title and summary swapped, each text should show
        // in the other's view, and the lower text may run to 10 lines.
        clear.setSummary("A summary long enough to wrap over more than the one line that rows usually get");
        clear.setSwapTitleSummary(true);
        PreferenceViewHolder row = (PreferenceViewHolder) privacy.getListView()
                .findViewHolderForAdapterPosition(indexOf(privacy, clear));
        // The row is bound again by hand, so the swap set just above reaches views that were
        // already laid out.
        privacy.getListView().getAdapter().onBindViewHolder(row, indexOf(privacy, clear));
        TextView title = (TextView) row.findViewById(android.R.id.title);
        TextView summary = (TextView) row.findViewById(android.R.id.summary);
        assertEquals(clear.getSummary().toString(), title.getText().toString());
        assertEquals(clear.getTitle().toString(), summary.getText().toString());
        assertEquals(10, summary.getMaxLines());
    }

    private static android.os.Parcel parcel(Parcelable state) {
        // Writes the state into a new Parcel and rewinds it to position 0, because
        // createFromParcel reads from the current position.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    private static int indexOf(PreferenceFragmentCompat screen, Preference preference) {
        RecyclerView list = screen.getListView();
        TabsTest.row(list, 0);
        // Searches the adapter for the preference by identity and returns its position; a
        // preference that is not on the screen fails with its key.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((androidx.preference.PreferenceGroupAdapter) list.getAdapter()).getItem(i) == preference) {
                TabsTest.row(list, i);
                return i;
            }
        }
        throw new AssertionError(preference.getKey());
    }

    @Test
    public void languageChoiceIsAppliedAndRecreatesTheScreen() {
        ActivityController<SettingsActivity> controller = settingsScreen();
        AbstractSettingsFragment general = open(controller.get(), "screen_general");
        // Choosing de stores the language code and applies it to the running screen's
        // configuration. Afterwards no list dialog fragment remains under the tag the preference
        // library uses.
        choose(general, "language", "de");
        assertEquals("de", settings().getLanguage());
        assertEquals("de", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG"));

        // The next start, in a device language of its own, keeps the chosen one.
        java.util.Locale.setDefault(java.util.Locale.US);
        org.robolectric.RuntimeEnvironment.setQualifiers("en-rUS");
        // A new browser built after the device default was set to US English still starts in the
        // stored language.
        assertEquals("de", browser().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void themeAndAccentRecreateOnlyWhenTheChoiceChanges() {
        ActivityController<SettingsActivity> controller = settingsScreen();
        SettingsActivity first = controller.get();
        AbstractSettingsFragment display = open(first, "screen_display");
        // Choosing LIGHT keeps the same activity instance; choosing DARK stores the theme and
        // recreates the activity, so the controller then returns a different instance.
        choose(display, "theme", "LIGHT");
        assertSame(first, controller.get());
        choose(display, "theme", "DARK");
        assertEquals(ThemeOption.DARK, settings().getTheme());
        assertNotSame(first, controller.get());
        // The list dialog closed before the screen restarted, and a later restart finds none.
        display = (AbstractSettingsFragment) shown(controller.get());
        assertNull(display.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG"));
        // An explicit recreate must still leave no dialog behind, and the accent list must work on
        // the new screen's fragment.
        controller.recreate();
        display = (AbstractSettingsFragment) shown(controller.get());
        choose(display, "accent", "GREEN");
        assertEquals(AccentOption.GREEN, settings().getAccent());
    }

    @Test
    public void eachPrivacySwitchWritesItsOwnSettingAndTheClearActionsClear() {
        SettingsActivity activity = settingsScreen().get();
        AbstractSettingsFragment privacy = open(activity, "screen_privacy");
        // Indices into AdBlockSettings.PROPERTIES; each entry's name is the key of one switch on
        // the privacy screen.
        int[] properties = {37, 38, 0, 40, 70, 14, 18, 3, 25, 26};
        AdBlockSettings settings = settings();
        // Each switch is turned on, then every listed key is checked so that only that one reads
        // true. It is then turned off again, so the next pass starts with all of them false.
        for (int index : properties) {
            String key = AdBlockSettings.PROPERTIES[index].getName();
            ((SwitchPreferenceCompat) privacy.findPreference(key)).performClick();
            for (int other : properties) {
                assertEquals(key + " / " + other, other == index,
                        settings.preferences.getBoolean(AdBlockSettings.PROPERTIES[other].getName(), false));
            }
            ((SwitchPreferenceCompat) privacy.findPreference(key)).performClick();
        }

        MainActivity browser = browser();
        // The page load is reported through the shadow and the looper idled after the visit, so
        // there is history for clear_history to remove.
        shadowOf(browser.tabsManager.currentTab.webView).performSuccessfulPageLoadClientCallbacks();
        browser.tabsManager.currentTab.loadUrl("https://private.example/");
        ShadowLooper.idleMainLooper();
        privacy.findPreference("clear_history").performClick();
        // Each clear action reports through a toast, so waiting for its text shows that the
        // background work has finished.
        await(() -> activity.getString(R.string.message_history_cleared).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BrowsingTest.historyRows());
        privacy.findPreference("clear_cache").performClick();
        await(() -> activity.getString(R.string.message_cache_cleared).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cookiesAreDeletedOnlyAfterConfirming() {
        SettingsActivity activity = settingsScreen().get();
        android.webkit.CookieManager cookies = android.webkit.CookieManager.getInstance();
        cookies.setCookie("https://site.example/", "id=1");
        AbstractSettingsFragment screen = open(activity, "screen_cookies");
        screen.findPreference("delete_cookies").performClick();
        ShadowLooper.idleMainLooper();
        // The first click only opens a confirmation dialog, so the cookie stays until the positive
        // button is clicked.
        assertTrue(cookies.hasCookies());
        confirm();
        assertFalse(cookies.hasCookies());
    }

    @Test
    public void domainSettingsAreDeletedAndThePageSheetShowsTheSite() {
        SettingsActivity activity = settingsScreen().get();
        app().rulesSnapshot = "rules";
        AbstractSettingsFragment options = open(activity, "screen_options");
        // keep_rules_snapshot leaves the stored snapshot as it is, while reset_rules_snapshot
        // below empties it.
        options.findPreference("keep_rules_snapshot").performClick();
        assertEquals("rules", app().rulesSnapshot);
        activity.getSupportFragmentManager().popBackStackImmediate();
        AbstractSettingsFragment domains = open(activity, "screen_domains");
        domains.findPreference("reset_rules_snapshot").performClick();
        assertEquals("", app().rulesSnapshot);

        MainActivity browser = browser();
        browser.tabsManager.currentTab.loadUrl("https://site.example/page");
        // Tapping the security icon in the search bar stores the page URL as the selected domain.
        // It also opens a bottom sheet whose first child fragment holds that site's settings.
        browser.toolbarBinding().searchLayout.sslStatus.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://site.example/page", AppSettings.getInstance().selectedDomain);
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment)
                browser.getSupportFragmentManager().findFragmentByTag(BottomSheetDialogFragment.TAG);
        DomainSettingsFragment site = (DomainSettingsFragment) sheet.getChildFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat block = site.findPreference("domain_block_ads");
        // The block switch shows the host alone as its summary and starts on; turning it off
        // allows pages anywhere on that host, here another path.
        assertEquals("site.example", block.getSummary().toString());
        assertTrue(block.isChecked());
        block.performClick();
        assertTrue(browser.adBlockController.isPageAllowed("https://site.example/other"));

        // Deleting all domain settings asks for confirmation; once it is confirmed, pages on that
        // host are no longer allowed.
        domains.findPreference("delete_domain_settings").performClick();
        ShadowLooper.idleMainLooper();
        confirm();
        assertFalse(browser.adBlockController.isPageAllowed("https://site.example/other"));
    }

    @Test
    public void backupDeletesAndExportsTheBookmarks() throws Exception {
        MainActivity browser = browser();
        browser.bookmarks().addBookmark("Kept", "https://kept.example/");
        SettingsActivity activity = settingsScreen().get();
        BackupSettingsFragment backup = open(activity, "screen_backup");

        backup.findPreference("export_bookmarks").performClick();
        // Export asks the system for a document with ACTION_CREATE_DOCUMENT. The test answers the
        // request itself with a file URI in the cache directory under EXPORT_REQUEST.
        Intent export = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, export.getAction());
        File target = new File(activity.getCacheDir(), "bookmarks.txt");
        backup.onActivityResult(BackupSettingsFragment.EXPORT_REQUEST, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(target)));
        String message = activity.getString(R.string.bookmark_export_path);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(message));
        // Each bookmark is written as its title, a tab, its URL and a newline.
        assertEquals("Kept\thttps://kept.example/\n", new String(Files.readAllBytes(target.toPath())));

        backup.findPreference("delete_bookmarks").performClick();
        // Deletion marks the change tracker at once, before the background delete has finished.
        assertTrue(activity.changeTracker.changed);
        // The deletion closes the database when it is done, so a read may meet it closing.
        await(() -> {
            try {
                return browser.bookmarks().getBookmarks().isEmpty();
            } catch (IllegalStateException closing) {
                return false;
            }
        });
        // After deletion, the component still hands out the bookmark store and the history store.
        assertNotNull(component().bookmarkStore.get());
        assertNotNull((DomainStorage) component().privacyRepository.get());
    }
}
