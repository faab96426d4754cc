/*
 * Runs the browser screen. onCreate builds the layout through data binding and wires the toolbar,
 * find bar, menus and the tab and bookmark dialogs. It then lets the tabs manager set up its tabs,
 * gives it the launching intent on a fresh start, and starts ads, consent, blocklist updates and
 * the review prompt. Buttons, menu entries and tab actions all funnel into executeAction, which
 * handles navigation and panels itself and passes any other id to runPageAction for the current
 * tab. The tabs manager owns the tabs and currentTab; showTab puts that tab's WebView on screen,
 * and onTabUpdated mirrors its state in the toolbar. Much follow-up work is posted to mainHandler,
 * so it runs after the current event.
 */
package com.talrefen.adblockplusvpn.activity;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.print.PrintManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Toast;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.webkit.ProxyController;
import androidx.webkit.WebViewFeature;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.browser.TabsAdapter;
import com.talrefen.adblockplusvpn.browser.TabsManager;
import com.talrefen.adblockplusvpn.browser.WebBrowser;
import com.talrefen.adblockplusvpn.settings.fragment.BottomSheetDialogFragment;
import com.talrefen.adblockplusvpn.view.PullRefreshLayout;
import com.talrefen.adblockplusvpn.view.SearchView;

import adblock.AdBlockController;
import androidx.core.view.GestureDetectorCompat;
import app.actions.ActionHandler;
import backup.BookmarkStore;
import app.browser.ActionTask;
import app.browser2.AdBannerLayoutListener;
import app.browser2.BrowserTaskHandler;
import app.browser2.ProxyConfig;
import app.browser2.ProxyProvider;
import app.browser2.ApiCompat;
import app.browser2.BrowserTouchListener;
import app.browser2.ConsentListener;
import app.browser2.DialogShowListener;
import app.browser2.FindTextWatcher;
import app.browser2.IncognitoNotificationHandler;
import app.browser2.NoOpClickListener;
import app.browser2.SearchFocusLayoutListener;
import app.browser2.ToolbarGestureListener;
import app.browser2.ToolbarHeightLayoutListener;
import app.browser2.ToolbarLongClickListener;
import app.browser2.TutorialTipAction;
import app.browser2.WebBrowserActionRunnable;
import app.browser2.WebBrowserDismissListener;
import app.clipboard.ClipboardHelper;
import app.databinding.BookmarksBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.MainMenuBinding;
import app.databinding.TabActionsBindingImpl;
import app.databinding.TabSwitcherBindingImpl;
import app.databinding.ToolbarBindingBase;
import app.databinding.ToolbarSearchBinding;
import app.menu.BottomMenuDialog;
import app.model.WebItem;
import app.notifications.IncognitoNotifier;
import app.preferences.BrowserSettings;
import app.privacy.PrivacyRepository;
import app.search.SearchEngineProvider;
import app.storage.HistoryStore;
import app.webview.PageHistoryCache;
import app.webview.SearchSession;
import app.webview.TabsCache;
import app.webview.TabsDatabase;
import app.webview.TabsProvider;
import app.webview.WebViewRequest;

import appstate.AppViewModel;
import appstate.ReviewPrompter;
import appstate.StoreProvider;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import ui.sessions.SessionPopupWindow;
import utils.ReadingPreferences;

/**
 * The browser screen: the toolbar with the address bar, the find bar, the tab-cycling bar, the
 * page of the current tab and the menus, drawers and dialogs around them.
 */
public abstract class WebBrowserActivity extends Hilt_WebBrowserActivity implements tabs.TabActionHandler, WebBrowser {
    /**
     * Full width and height, so a tab's WebView fills the tab container in showTab.
     */
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Set as the user agent when a tab turns desktop mode on; runPageAction passes null instead to
     * go back to the WebView default.
     */
    public static final String DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
    /**
     * runPageAction appends the page address, URI-encoded, and opens the result in a new tab.
     */
    public static final String TRANSLATE_URL = "https://translate.google.com/translate?u=";
    /** How many app opens it takes before the review prompt. */
    public static final int REVIEW_THRESHOLD = 5;

    public PrivacyRepository privacyRepository;
    public BrowserSettings browserSettings;
    public SearchEngineProvider searchEngineProvider;
    /**
     * Checked for null before each use, so hiding the keyboard is skipped when there is no
     * manager.
     */
    public InputMethodManager inputMethodManager;
    public ClipboardManager clipboardManager;
    public Scheduler databaseScheduler;
    public Scheduler diskScheduler;
    public Scheduler mainScheduler;
    public TabsProvider tabsProvider;
    public BookmarkStore bookmarkStore;
    public PageHistoryCache pageHistoryCache;
    public TabsDatabase tabsDatabase;
    public TabsCache tabsCache;
    public Handler mainHandler;
    public ClipboardHelper clipboardHelper;
    public NotificationManager notificationManager;
    public AdBlockController adBlockController;
    public TabsManager tabsManager;
    public SharedPreferences browserPreferences;
    public SharedPreferences settingsPreferences;

    /**
     * The root binding of activity_main, set in onCreate; every setUp method and most handlers
     * read it.
     */
    public MainActivityBinding iBinding;
    /**
     * The address-bar content inflated into the toolbar; onTabUpdated and onTabCountChanged return
     * early while it is null.
     */
    public ToolbarSearchBinding iBindingToolbarContent;
    public SearchView searchView;
    /**
     * The pull-to-refresh layout that holds the current tab's WebView next to its own spinner.
     */
    public PullRefreshLayout iTabViewContainerFront;
    public BottomMenuDialog iMenuWebPage;
    /**
     * Created focusable (the last constructor argument), so it takes key input while it shows.
     */
    public PopupWindow iMenuMain;
    public MainMenuBinding iBindingMainMenu;
    /**
     * The vertical tab list in the bottom-sheet drawer; refreshTabLists resets it together with
     * tabsBar.
     */
    public TabActionsBindingImpl tabsView;
    /**
     * The horizontal tab list in the toolbar, visible only in landscape.
     */
    public TabSwitcherBindingImpl tabsBar;
    public BookmarksBindingImpl bookmarksView;
    public BottomSheetDialog tabsDialog;
    public BottomSheetDialog bookmarksDialog;
    public SessionPopupWindow sessionsMenu;
    public BottomSheetDialogFragment settingsSheet;
    public IncognitoNotifier incognitoNotifier;
    public AppViewModel appViewModel;
    public ProxyProvider proxyProvider;

    public Object pendingTask;
    public boolean isActionLocked;
    public long flingMaxDuration;
    public int flingMinDistance;
    public int flingMaxOffPath;
    /**
     * Position within swipeTargets of the tab that a toolbar swipe is on; onTouchReleased sets it
     * back to -1, which selects nothing in applySwipe.
     */
    public int swipeIndex = -1;
    public boolean swiping;
    /**
     * A copy of the open tabs taken when a swipe starts, so positions stay fixed even if the live
     * list changes during the swipe.
     */
    public Set<SearchSession> swipeTargets;
    public boolean pendingTouch;
    public boolean useReleaseAction;
    public Runnable releaseAction;
    public boolean skipFindUpdate;
    public boolean longClickActive;

    public boolean bannerInitialized;
    /**
     * The banner view that setUpAds adds to the bannerAd container.
     */
    public BaseAdView bannerAdView;
    /**
     * Holds the native ad once the loader delivers one; null until then.
     */
    public NativeAd nativeAd;
    public ConsentInformation consentInformation;

    public abstract ActionHandler createActionHandler();

    /**
     * The base screen is never incognito. A subclass that returns true gets the incognito
     * notifier, dark favicons, restricted mode and the incognito flag on the sessions menu.
     */
    public boolean isIncognito() {
        return false;
    }

    /**
     * Records a visit; the incognito screen overrides this with nothing.
     */
    public void updateHistory(String title, String url) {
        ((HistoryStore) component().historyStore.get()).visit(title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before the toolbar content is inflated into it and before any
        // setUp method runs.
        iBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        iBindingToolbarContent = DataBindingUtil.inflate(getLayoutInflater(), R.layout.toolbar_content,
                iBinding.toolbarInclude.toolbar, true);
        searchView = iBindingToolbarContent.searchLayout.searchView;
        iTabViewContainerFront = iBinding.tabViewContainerOne;
        // Removing the toolbar container and adding it back makes it the last child of its parent,
        // which places it after the page.
        if (settings.getToolbarsBottom()) {
            ViewGroup content = (ViewGroup) iBinding.toolbarContainer.getParent();
            content.removeView(iBinding.toolbarContainer);
            content.addView(iBinding.toolbarContainer);
        }
        float density = getResources().getDisplayMetrics().density;
        // The two distances are 48 dp converted to pixels and truncated: at density 2.75 that is
        // (int) 132.0 = 132 px, at 1.5 it is 72 px.
        flingMaxDuration = 1000L;
        flingMinDistance = (int) (48 * density);
        flingMaxOffPath = (int) (48 * density);

        // Only an incognito screen creates the notifier; on the base screen it stays null.
        if (isIncognito()) {
            incognitoNotifier = new IncognitoNotifier(this, notificationManager);
        }
        setUpToolbar();
        setUpFindBar();
        setUpPanels();
        // The tabs manager gets this activity before any tab work. The launching intent goes to it
        // only on a fresh start, so a recreation does not hand over the same intent a second time.
        tabsManager.initializeTabs(this);
        if (savedInstanceState == null) {
            tabsManager.execute(new ActionTask(2, getIntent(), tabsManager));
        }
        setUpAds();
        // Blocklists that the update settings make due are fetched in the background.
        io.reactivex.rxjava3.core.Completable.fromAction(((adblock.AdBlockManager) component().adBlockManager.get())::autoUpdate)
                .subscribeOn(databaseScheduler).subscribe(() -> { }, error -> { });

        // The view model comes through a Kotlin lazy with this activity's store providers.
        // Observing with the activity as owner ties ReviewPrompter to the screen's lifecycle.
        appViewModel = (AppViewModel) new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppViewModel.class),
                new StoreProvider(this, 1), new StoreProvider(this, 0)).getValue();
        appViewModel.openCount.observe(this, new ReviewPrompter(REVIEW_THRESHOLD, this));
        // Posted half a second after creation, not run at once.
        mainHandler.postDelayed(new WebBrowserActionRunnable(this, 5), 500L);
    }

    private void setUpToolbar() {
        ToolbarSearchBinding toolbar = iBindingToolbarContent;
        toolbar.backButton.setOnClickListener(v -> executeAction(R.id.action_back));
        toolbar.forwardButton.setOnClickListener(v -> executeAction(R.id.action_forward));
        toolbar.reloadButton.setOnClickListener(v -> executeAction(R.id.action_reload));
        toolbar.homeButton.setOnClickListener(v -> executeAction(R.id.action_show_homepage));
        // Opens the tab drawer and scrolls its list smoothly to the current tab.
        // ScrollFocusListener is registered first, so it hears when the scroll settles.
        toolbar.tabCountView.setOnClickListener(v -> {
            tabsDialog.show();
            postAction(new WebBrowserActionRunnable(this, 0));
            androidx.recyclerview.widget.RecyclerView list = tabsView.tabsList;
            app.browser2.ScrollFocusListener focus = new app.browser2.ScrollFocusListener(list, list, this);
            list.addOnScrollListener(focus);
            list.smoothScrollToPosition(tabsManager.positionOfCurrentTab());
            // With nothing to scroll the list stays idle and reports no change: the row takes the
            // focus once the list is laid out.
            list.post(() -> {
                if (list.getScrollState() == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    focus.onScrollStateChanged(list, androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
                }
            });
        });
        // Posted rather than run at once, so it is checked only after the touch on the button has
        // been fully handled.
        toolbar.menuButton.setOnClickListener(v -> postAction(() -> {
            // A double tap or a fling on the button has opened the page menu instead.
            if (!iMenuWebPage.isShowing()) {
                openSidePanel();
            }
        }));
        // The connection icon opens the settings of the page's site.
        toolbar.searchLayout.sslStatus.setOnClickListener(v -> new app.click.MultiClickListener(4,
                new app.webview.LoadingState(this), tabsManager.currentTab.getUrl()).onClick(v));
        // The proxy provider keeps its state in browserPreferences; each status it reports goes to
        // a fresh BrowserTaskHandler.
        proxyProvider = new ProxyProvider(browserPreferences);
        proxyProvider.observe(status -> {
            new BrowserTaskHandler(browserPreferences, proxyProvider, this).handleProxyState(status);
            return kotlin.Unit.INSTANCE;
        });
        // A disconnect always posts its follow-up. A connect posts its follow-up only when
        // isConnected reports true right after connect returns.
        toolbar.vpnButton.setOnClickListener(v -> {
            if (proxyProvider.isConnected()) {
                proxyProvider.disconnect();
                postAction(new WebBrowserActionRunnable(this, 14));
            } else {
                proxyProvider.connect();
                if (proxyProvider.isConnected()) {
                    postAction(new WebBrowserActionRunnable(this, 13));
                }
            }
        });
        // The menu button and the toolbar each get their own gesture detector; the shared listener
        // classes are told apart by the number passed.
        GestureDetectorCompat menuSwipeDetector = new GestureDetectorCompat(this, new ToolbarGestureListener(this, 1));
        toolbar.menuButton.setOnTouchListener(new BrowserTouchListener(menuSwipeDetector, 1));

        searchView.setOnItemClickListener(new app.browser2.SearchSuggestionClickListener(this, searchView));
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                // A hardware Enter also brings its up event here; the down event has submitted.
                return true;
            }
            // The keyboard's Go action and a hardware Enter both submit the text. Other actions
            // return false, so the view's default handling runs.
            if (actionId == EditorInfo.IME_ACTION_GO || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                searchTheWeb(searchView.getText().toString());
                return true;
            }
            return false;
        });

        com.talrefen.adblockplusvpn.widget.LinearLayout toolbarLayout = iBinding.toolbarInclude.toolbar;
        GestureDetectorCompat toolbarSwipeDetector = new GestureDetectorCompat(this, new ToolbarGestureListener(this, 0));
        toolbarLayout.setOnTouchInterceptor(new BrowserTouchListener(toolbarSwipeDetector, 0));
        toolbarLayout.setOnLongClickListener(new ToolbarLongClickListener(this));
        toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ToolbarHeightLayoutListener(toolbarLayout, getResources().getConfiguration(), this));
        iTabViewContainerFront.setOnTouchListener(new BrowserTouchListener(this, 2));
        // Pull-to-refresh runs the same reload as the toolbar button, then posts a follow-up.
        iTabViewContainerFront.setOnRefreshListener(() -> {
            executeAction(R.id.action_reload);
            postAction(new WebBrowserActionRunnable(this, 15));
        });

        // The two arrows step through the tabs with wrap-around; see stepTab.
        iBinding.tabSwitcherInclude.fabForward.setOnClickListener(v -> stepTab(1));
        iBinding.tabSwitcherInclude.fabBackward.setOnClickListener(v -> stepTab(-1));
        // Closes the current tab; when exactly one tab is left afterwards, a follow-up is posted.
        iBinding.tabSwitcherInclude.fabClose.setOnClickListener(v -> {
            tabsManager.deleteTab(tabsManager.positionOfCurrentTab());
            if (tabsManager.tabList.size() == 1) {
                postAction(new WebBrowserActionRunnable(this, 2));
            }
        });
    }

    private void setUpFindBar() {
        // FindTextWatcher handles typing in the find field. The arrows step through the matches on
        // the current page and do nothing when no tab is open.
        iBinding.searchInclude.searchQuery.addTextChangedListener(new FindTextWatcher(this));
        // Setting a click listener makes the bar clickable, so taps on its empty area are consumed
        // instead of reaching the page beneath.
        iBinding.searchInclude.appBar.setOnClickListener(new NoOpClickListener());
        iBinding.searchInclude.buttonNext.setOnClickListener(v -> {
            if (currentWebView() != null) {
                currentWebView().findNext(true);
            }
        });
        iBinding.searchInclude.buttonBack.setOnClickListener(v -> {
            if (currentWebView() != null) {
                currentWebView().findNext(false);
            }
        });
        iBinding.searchInclude.buttonQuit.setOnClickListener(v -> quitFind());
    }

    private void setUpPanels() {
        // Both menus use WebBrowserDismissListener, told apart by the number passed.
        iMenuWebPage = new BottomMenuDialog(this);
        iMenuWebPage.setOnDismissListener(new WebBrowserDismissListener(this, 0));
        iBindingMainMenu = DataBindingUtil.inflate(getLayoutInflater(), R.layout.menu_main, null, false);
        iMenuMain = new PopupWindow(iBindingMainMenu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        iMenuMain.setOnDismissListener(new WebBrowserDismissListener(this, 1));
        setUpMainMenu();

        tabsDialog = new BottomSheetDialog(this);
        tabsView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_drawer_view, null, false);
        // Both tab lists report their actions to onTabAction; the boolean given to TabsAdapter
        // differs between the drawer and the bar.
        tabsView.tabActionHandler = this;
        tabsView.tabsList.setLayoutManager(new LinearLayoutManager(this));
        tabsView.tabsList.setAdapter(new TabsAdapter(this, false));
        tabsDialog.setContentView(tabsView.getRoot());
        tabsDialog.setOnShowListener(new DialogShowListener(this));
        tabsBar = (TabSwitcherBindingImpl) DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_desktop_view,
                iBinding.toolbarInclude.tabBarContainer, true);
        tabsBar.tabActionHandler = this;
        tabsBar.tabsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabsBar.tabsList.setAdapter(new TabsAdapter(this, true));
        // Chosen from the orientation at creation time: shown in landscape, gone otherwise.
        iBinding.toolbarInclude.tabBarContainer.setVisibility(
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);

        bookmarksDialog = new BottomSheetDialog(this);
        bookmarksView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bookmark_drawer_view, null, false);
        bookmarksView.bookmarksList.setLayoutManager(new LinearLayoutManager(this));
        bookmarksView.bookmarksList.setAdapter(new bookmark.BookmarksAdapter(this));
        bookmarksView.backButton.setOnClickListener(v -> bookmarksDialog.dismiss());
        bookmarksDialog.setContentView(bookmarksView.getRoot());
        bookmarksDialog.setOnShowListener(new DialogShowListener(this));
        sessionsMenu = new SessionPopupWindow(getLayoutInflater());
        // The options sheet keeps this activity as its host; executeAction sets its layout before
        // each show.
        settingsSheet = new BottomSheetDialogFragment();
        settingsSheet.host = this;
    }

    private void setUpAds() {
        bannerAdView = new AdView(this);
        iBinding.bannerAd.addView(bannerAdView);
        iBinding.bannerAd.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this));
        // A native ad is requested at once and kept in nativeAd when it arrives; a failed load
        // goes to AdFailureListener.
        new com.google.android.gms.ads.AdLoader.Builder(this, Firebase.instance.native_())
                .forNativeAd(ad -> nativeAd = ad)
                .withAdListener(new app.browser2.AdFailureListener(this))
                .build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        // Consent status is refreshed with default parameters; the result goes to ConsentListener,
        // and a failed request is ignored.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentListener listener = new ConsentListener(this, 0);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                listener, error -> { });
    }

    @Override
    protected void onDestroy() {
        // Only when the activity is really closing, not when it is destroyed for a configuration
        // change; finishing saves the tabs and hands the incognito handler a count of zero.
        if (isFinishing()) {
            tabsManager.saveState();
            // No incognito tab is left open.
            new IncognitoNotificationHandler(this, 1).invoke(0);
        }
        super.onDestroy();
    }

    /** Takes up the settings again on return from the settings screen: cookies and suggestions. */
    @Override
    protected void onResume() {
        super.onResume();
        // A new action handler is created and subscribed on every resume.
        createActionHandler().subscribe();
        // The suggestions preference counts as on when it was never set; when it is off, the
        // adapter gets a provider with nothing to suggest.
        searchView.setAdapter(new search.SuggestionsAdapter(this, settings.preferences.getBoolean("suggestions", true)
                ? browserSettings : new suggest.NullSuggestionProvider()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tab state is also saved on every pause, so it survives if the process is killed in the
        // background.
        tabsManager.saveState();
    }

    /** The bookmarks database, which the application holds as its backup store. */
    public bookmark.FileStorage bookmarks() {
        // The application's backup manager, cast to the bookmarks storage.
        return (bookmark.FileStorage) ((com.talrefen.adblockplusvpn.App) getApplication()).backupManager;
    }

    public MainActivityBinding getBinding() {
        return iBinding;
    }

    public TabsManager getTabsManager() {
        return tabsManager;
    }

    /**
     * getTabsManager, tabsManager and getSessionManager all return the same tabs manager.
     */
    public TabsManager tabsManager() {
        return tabsManager;
    }

    public TabsManager getSessionManager() {
        return tabsManager;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public View getMainView() {
        return iBinding.getRoot();
    }

    public ToolbarBindingBase toolbarBinding() {
        return iBindingToolbarContent;
    }

    public View getFocusedView() {
        return getCurrentFocus();
    }

    /**
     * Queued behind whatever already waits on the main looper, so the action runs after the
     * current handler returns.
     */
    public void postAction(Runnable action) {
        mainHandler.post(action);
    }

    public SearchSession currentTabData() {
        return tabsManager.currentTab;
    }

    public void applyTabData(SearchSession tab) {
        // A null tab is ignored, so refreshToolbar is harmless when no tab is current.
        if (tab != null) {
            onTabUpdated(tab);
        }
    }

    public android.webkit.WebView currentWebView() {
        SearchSession tab = tabsManager.currentTab;
        // Null when no tab is current; every caller in this class checks for that.
        return tab == null ? null : tab.webView;
    }

    /**
     * Shows the tab's page in the tab container and its state in the toolbar.
     */
    public void showTab(SearchSession tab) {
        // The refresh layout's own spinner stays; only the page is swapped.
        for (int i = iTabViewContainerFront.getChildCount() - 1; i >= 0; i--) {
            // Walked from the last child down, so removing a child does not shift the indexes
            // still to be visited.
            if (iTabViewContainerFront.getChildAt(i) instanceof android.webkit.WebView) {
                iTabViewContainerFront.removeViewAt(i);
            }
        }
        // A view can have only one parent, and addView throws for a child that still has one, so
        // the WebView is first detached from its old container.
        ViewGroup parent = (ViewGroup) tab.webView.getParent();
        if (parent != null) {
            parent.removeView(tab.webView);
        }
        iTabViewContainerFront.addView(tab.webView, LAYOUT_PARAMS);
        onTabUpdated(tab);
    }

    /**
     * Follows a tab's address, title, progress and connection security in the toolbar, when it is
     * the tab on screen.
     */
    public void onTabUpdated(SearchSession tab) {
        // Updates from tabs in the background are ignored, as are any that arrive before the
        // toolbar content is bound.
        if (tab != tabsManager.currentTab || iBindingToolbarContent == null) {
            return;
        }
        String url = tab.getUrl();
        // The field is left alone while it has focus, so text the user is typing is not
        // overwritten. Special pages show an empty field.
        if (!searchView.hasFocus()) {
            searchView.setText(ReadingPreferences.isSpecialUrl(url) ? "" : url);
        }
        // The connection icon shows only for https addresses: http and file pages hide it.
        iBindingToolbarContent.searchLayout.sslStatus.setVisibility(url.startsWith("https://") ? View.VISIBLE : View.GONE);
        iBinding.toolbarInclude.progressView.setProgressValue(tab.progress);
        setTitle(tab.title);
        postAction(new WebBrowserActionRunnable(this, 11));
        refreshTabLists();
    }

    /**
     * Colours the toolbar after the page's icon, when it is the tab on screen.
     */
    public void onTabIcon(SearchSession tab, Bitmap icon) {
        if (tab == tabsManager.currentTab && icon != null) {
            // The palette is generated asynchronously from the icon; its listener also gets the
            // default toolbar colour.
            Palette.from(icon).generate(new ReviewPrompter(ContextCompat.getColor(this, R.color.toolbar_default), this));
        }
        refreshTabLists();
    }

    /**
     * A long press on a page: a link offers to share it, copy it or copy its text; the downloads
     * page offers to delete every download.
     */
    public boolean onPageLongPress(SearchSession tab) {
        android.webkit.WebView.HitTestResult hit = tab.webView.getHitTestResult();
        // A null hit result counts as an unknown type, so it falls through to the downloads check.
        int type = hit == null ? android.webkit.WebView.HitTestResult.UNKNOWN_TYPE : hit.getType();
        // Only a plain text link with an address gets the link menu; image links and other hit
        // types fall through.
        if (type == android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE && hit.getExtra() != null) {
            showLinkMenu(tab, hit.getExtra());
            return true;
        }
        // The downloads page is recognised as a local file whose path ends in /downloads.html.
        if (tab.getUrl().startsWith("file://") && tab.getUrl().endsWith("/downloads.html")) {
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.question_delete_all_downloads)
                    .setNegativeButton(R.string.action_cancel, null)
                    .setPositiveButton(R.string.action_delete, (dialog, which) -> new ActionTask(5, clipboardHelper, this).invoke())
                    .show();
            return true;
        }
        // False reports that the long press was not handled here.
        return false;
    }

    private void showLinkMenu(SearchSession tab, String url) {
        // The link's own text, which the page reports back; until it does, the address stands for it.
        String[] text = {url};
        // The WebView fills the message with the focused link's data and sends it to this handler.
        // The title goes into the one-element array that onChosen reads, so a choice made after
        // the reply uses the title, and one made before it uses the address.
        tab.webView.requestFocusNodeHref(new Handler(getMainLooper(), message -> {
            String title = message.getData().getString("title");
            if (title != null && !title.isEmpty()) {
                text[0] = title;
            }
            return true;
        }).obtainMessage());
        // Each pair joins an ActionTask kind to its label. The labels are shown in this order, and
        // DialogClickListener gets the pairs so it can hand the chosen kind to onChosen.
        List<kotlin.Pair> items = java.util.Arrays.asList(new kotlin.Pair(3, getString(R.string.menu_share)),
                new kotlin.Pair(4, getString(R.string.action_copy_link)), new kotlin.Pair(6, getString(R.string.action_copy_text)));
        CharSequence[] labels = items.stream().map(item -> (CharSequence) item.getSecond()).toArray(CharSequence[]::new);
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> onChosen = kind -> {
            int task = (Integer) kind;
            // Kind 3, labelled share, runs with this activity; the others run with the clipboard
            // helper. Kind 6, labelled copy text, takes the link text alone; the others take a
            // WebItem of address and text.
            new ActionTask(task, task == 3 ? this : clipboardHelper,
                    task == 6 ? text[0] : new WebItem(url, text[0])).invoke();
            return kotlin.Unit.INSTANCE;
        };
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(url)
                .setItems(labels, new app.browser2.DialogClickListener(3, onChosen, items)).show();
    }

    /** Loads the pages through the proxy server, where the WebView can be given one. */
    public void applyProxy(ProxyConfig config) {
        // On a WebView without proxy override support nothing is set, and pages load directly. The
        // Runnable::run executor runs the empty completion callback on the calling thread.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            ProxyController.getInstance().setProxyOverride(
                    new androidx.webkit.ProxyConfig.Builder().addProxyRule(config.rule()).build(), Runnable::run, () -> { });
        }
    }

    /**
     * Reaches the application's generated component on every call, to fetch the services it
     * provides.
     */
    private app.di.ApplicationComponent component() {
        return (app.di.ApplicationComponent) ((com.talrefen.adblockplusvpn.App) getApplication()).generatedComponent();
    }

    private app.favicon.FaviconManager faviconManager() {
        return (app.favicon.FaviconManager) component().faviconManager.get();
    }

    /** Keeps the page's icon on disk for its site, in the background. */
    public void cacheFavicon(String url, Bitmap icon) {
        // The write runs on the disk scheduler; errors are dropped.
        faviconManager().cacheFavicon(url, icon).subscribeOn(diskScheduler).subscribe(() -> { }, error -> { });
    }

    /** The cached icon of the page's site, in its dark copy in incognito. */
    public Bitmap faviconFor(String url) {
        return faviconManager().loadFavicon(url, isIncognito());
    }

    /**
     * The toolbar background and the status bar take the same colour.
     */
    public void applyThemeColor(int color) {
        iBinding.toolbarInclude.rootLayout.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
    }

    /**
     * The count view is updated only once the toolbar content is bound. The incognito handler gets
     * every new count.
     */
    public void onTabCountChanged(int count) {
        if (iBindingToolbarContent != null) {
            iBindingToolbarContent.tabCountView.updateCount(count);
        }
        new IncognitoNotificationHandler(this, 1).invoke(count);
        refreshTabLists();
    }

    /**
     * Both adapters are reset wholesale; the check skips calls made before setUpPanels has built
     * the lists.
     */
    public void refreshTabLists() {
        if (tabsView != null) {
            tabsView.tabsList.getAdapter().notifyDataSetChanged();
            tabsBar.tabsList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Loads an address, or searches the words with the current search engine.
     */
    public void searchTheWeb(String query) {
        // Blank or whitespace-only input is ignored.
        String trimmed = query.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        String searchUrl = searchEngineProvider.getCurrent().queryUrl;
        // Only the first element of the pair that buildSearchUrl returns is used, as the address
        // to load.
        String url = (String) ReadingPreferences.buildSearchUrl(trimmed, searchUrl).getFirst();
        // Focus leaves the address bar before loading, because onTabUpdated skips a focused field
        // and could not write the new address otherwise.
        searchView.clearFocus();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
        SearchSession tab = tabsManager.currentTab;
        // With no current tab, the address opens in a new tab; otherwise the current tab loads it
        // in place.
        if (tab == null) {
            tabsManager.newTab(new WebViewRequest(url), true);
        } else {
            tab.loadUrl(url);
            onTabUpdated(tab);
        }
    }

    public void selectSuggestion(AutoCompleteTextView urlField, int position) {
        Object item = urlField.getAdapter().getItem(position);
        // A SearchSuggestion row gives its url; any other item gives its string form.
        String text = item instanceof search.SearchSuggestion ? ((search.SearchSuggestion) item).url : String.valueOf(item);
        urlField.setText(text);
        searchTheWeb(text);
    }

    public void startFind() {
        SearchSession tab = tabsManager.currentTab;
        iBinding.searchInclude.appBar.setVisibility(View.VISIBLE);
        // The field is prefilled with the current tab's last query, or left empty when no tab is
        // open.
        iBinding.searchInclude.searchQuery.setText(tab == null ? "" : tab.searchQuery);
        iBinding.searchInclude.searchQuery.requestFocus();
    }

    public void quitFind() {
        // The flag is set before the field is cleared, because setText fires the field's text
        // watcher.
        skipFindUpdate = true;
        iBinding.searchInclude.searchQuery.setText("");
        iBinding.searchInclude.appBar.setVisibility(View.GONE);
        if (currentWebView() != null) {
            currentWebView().clearMatches();
        }
    }

    private void stepTab(int step) {
        int count = tabsManager.tabList.size();
        // Adding count keeps the sum from going negative before the modulo, so the step wraps both
        // ways. With 4 tabs, -1 from position 0 gives (0-1+4)%4 = 3, and +1 from 3 gives (3+1+4)%4
        // = 0.
        int position = (tabsManager.positionOfCurrentTab() + step + count) % count;
        tabsManager.switchToTab(position);
    }

    /** Puts the current tab at swipeIndex among the swipe targets. */
    public void resetSwipeIndex() {
        prepareSwipe();
        // Must follow prepareSwipe, so the index is measured against the fresh copy, which has the
        // same order as the tab list.
        swipeIndex = tabsManager.positionOfCurrentTab();
    }

    /** The swipe targets are the open tabs, in their order. */
    public void prepareSwipe() {
        // A LinkedHashSet keeps the tab list's order and holds each tab once.
        swipeTargets = new LinkedHashSet<>(tabsManager.tabList);
        pendingTouch = true;
    }

    /** Shows the tab that a toolbar swipe stepped to. */
    public void applySwipe(boolean backward) {
        int index = 0;
        // Walks the copy to the entry at swipeIndex, then switches to that tab's position in the
        // live list. With swipeIndex -1, or past the end, nothing is switched.
        for (SearchSession tab : swipeTargets) {
            if (index++ == swipeIndex) {
                tabsManager.switchToTab(tabsManager.tabList.indexOf(tab));
                return;
            }
        }
    }

    /** Ends a toolbar swipe or a long press when the finger leaves the screen. */
    public void onTouchReleased() {
        // All three are cleared, so the next touch starts with no swipe or long press in progress.
        swiping = false;
        longClickActive = false;
        swipeIndex = -1;
    }

    /** A long press on the toolbar shows the tab-cycling bar. */
    public void onLongPress() {
        iBinding.tabSwitcherInclude.fabContainer.setVisibility(View.VISIBLE);
        // Marks a touch as pending, as prepareSwipe does.
        pendingTouch = true;
    }

    /** A dialog on screen takes the focus from the address bar and closes the keyboard. */
    public void onDialogShown() {
        searchView.clearFocus();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }

    public void onPopupDismissed() {
        postAction(new WebBrowserActionRunnable(this, 19));
    }

    public void onFabHidden() {
        refreshToolbar();
    }

    public void hidePanels() {
        // Every menu and dialog is dismissed, whether or not it is showing.
        iMenuWebPage.dismiss();
        iMenuMain.dismiss();
        closeTabsDrawer();
        bookmarksDialog.dismiss();
    }

    public void restoreToolbar() {
        iBinding.toolbarContainer.setVisibility(View.VISIBLE);
    }

    /** Work that waits until the screen has settled: the first-run tip. */
    public void onDelayedStart() {
        new TutorialTipAction(this, 0).invoke();
    }

    public void closeTabsDrawer() {
        tabsDialog.dismiss();
    }

    public void refreshToolbar() {
        // Redraws the toolbar from the current tab (nothing when there is none) and the tab count
        // from the list size.
        applyTabData(currentTabData());
        onTabCountChanged(tabsManager.tabList.size());
    }

    public boolean isRestrictedMode() {
        // Restricted exactly when the screen is incognito.
        return isIncognito();
    }

    public void showMenu() {
        // The first tap of a double tap has opened the main menu.
        iMenuMain.dismiss();
        postAction(new WebBrowserActionRunnable(this, 1));
    }

    public BottomMenuDialog overflowMenu() {
        return iMenuWebPage;
    }

    /** The main menu, next to the toolbar's menu button. */
    public void openSidePanel() {
        // Anchored below the menu button.
        iMenuMain.showAsDropDown(iBindingToolbarContent.menuButton);
    }

    /**
     * Navigation buttons run their action with the menu still open; the entries go through
     * mainMenuAction, which closes it first. The bookmark button and the bookmarks entry run the
     * same action.
     */
    private void setUpMainMenu() {
        MainMenuBinding menu = iBindingMainMenu;
        menu.reloadButton.setOnClickListener(v -> executeAction(R.id.action_reload));
        menu.backButton.setOnClickListener(v -> executeAction(R.id.action_back));
        menu.forwardButton.setOnClickListener(v -> executeAction(R.id.action_forward));
        menu.homeButton.setOnClickListener(v -> executeAction(R.id.action_show_homepage));
        menu.bookmarkButton.setOnClickListener(v -> mainMenuAction(R.id.action_bookmarks));
        menu.menuItemWebPage.setOnClickListener(v -> mainMenuAction(R.id.action_web_page));
        menu.menuItemSessions.setOnClickListener(v -> mainMenuAction(R.id.action_sessions));
        menu.menuItemBookmarks.setOnClickListener(v -> mainMenuAction(R.id.action_bookmarks));
        menu.menuItemHistory.setOnClickListener(v -> mainMenuAction(R.id.action_history));
        menu.menuItemDownloads.setOnClickListener(v -> mainMenuAction(R.id.action_downloads));
        menu.menuItemNewTab.setOnClickListener(v -> mainMenuAction(R.id.action_new_tab));
        menu.menuItemIncognito.setOnClickListener(v -> mainMenuAction(R.id.action_incognito));
        menu.menuItemOptions.setOnClickListener(v -> mainMenuAction(R.id.action_options));
        menu.menuItemSettings.setOnClickListener(v -> mainMenuAction(R.id.action_settings));
        menu.menuItemExit.setOnClickListener(v -> mainMenuAction(R.id.action_exit));
    }

    private void mainMenuAction(int id) {
        // The popup is dismissed before the action runs.
        iMenuMain.dismiss();
        executeAction(id);
    }

    /** Focuses the address bar once the layout has settled, with the keyboard up. */
    public void focusAddressBar() {
        // Each call adds another layout listener to the search view's tree observer.
        searchView.getViewTreeObserver().addOnGlobalLayoutListener(new SearchFocusLayoutListener(searchView, this));
    }

    @Override
    public void onTabAction(int viewId) {
        if (viewId == R.id.tab_close_others) {
            tabsManager.closeOtherTabs();
        } else if (viewId == R.id.tab_restore_all) {
            tabsManager.restoreAllTabs();
        } else if (viewId == R.id.tab_restore) {
            tabsManager.restoreTab();
        } else if (viewId == R.id.tab_new) {
            // A new tab opens on the homepage; the drawer closes and the address bar takes the
            // focus.
            tabsManager.newTab(new WebViewRequest(settings.getHomepage()), true);
            closeTabsDrawer();
            focusAddressBar();
        } else if (viewId == R.id.tab_sessions) {
            // Here the sessions menu is anchored at the tab count view; the menu action anchors it
            // at the menu button instead.
            sessionsMenu.showAt(iBindingToolbarContent.tabCountView, isIncognito(), true);
        }
    }

    /**
     * Runs a toolbar or menu action on the current tab.
     */
    public void executeAction(int id) {
        // Navigation ids act on the current tab and do nothing without one. Panel and screen ids
        // work without a tab. Any other id reaches runPageAction only while a tab is current.
        SearchSession tab = tabsManager.currentTab;
        if (id == R.id.action_back) {
            // Going back or forward happens only when the history allows it. onTabUpdated then
            // refreshes the toolbar at once; a reload does not call it.
            if (tab != null && tab.canGoBack()) {
                tab.webView.goBack();
                onTabUpdated(tab);
            }
        } else if (id == R.id.action_forward) {
            if (tab != null && tab.canGoForward()) {
                tab.webView.goForward();
                onTabUpdated(tab);
            }
        } else if (id == R.id.action_reload) {
            if (tab != null) {
                tab.webView.reload();
            }
        } else if (id == R.id.action_show_homepage) {
            if (tab != null) {
                tab.loadUrl(settings.getHomepage());
                onTabUpdated(tab);
            }
        } else if (id == R.id.action_find) {
            startFind();
        } else if (id == R.id.action_web_page) {
            showMenu();
        } else if (id == R.id.action_sessions) {
            sessionsMenu.showAt(iBindingToolbarContent.menuButton, isIncognito(), true);
        } else if (id == R.id.action_bookmarks) {
            ((bookmark.BookmarksAdapter) bookmarksView.bookmarksList.getAdapter()).refresh();
            // Shown after its adapter has been refreshed, so bookmarks added since the last
            // opening are listed.
            bookmarksDialog.show();
            postAction(new WebBrowserActionRunnable(this, 9));
        } else if (id == R.id.action_history) {
            // History and downloads are built as pages by openPage and open in a new tab.
            openPage(bookmarkStore.buildPage());
        } else if (id == R.id.action_downloads) {
            openPage(tabsManager.pageHistoryProvider.downloadsLoader.buildPage());
        } else if (id == R.id.action_new_tab) {
            // Takes the same path as the drawer's new-tab button.
            onTabAction(R.id.tab_new);
        } else if (id == R.id.action_incognito) {
            startActivity(ActivityUtils.incognitoIntent(this, null));
        } else if (id == R.id.action_options) {
            // The sheet's layout is set before each show.
            settingsSheet.layoutId = R.layout.fragment_settings_options;
            settingsSheet.showSheet();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.action_exit) {
            // finish() makes isFinishing true, so onDestroy saves the tabs and calls the incognito
            // handler.
            finish();
        } else if (tab != null) {
            runPageAction(id, tab);
        }
    }

    /**
     * The page menu's actions on the current tab.
     */
    private void runPageAction(int id, SearchSession tab) {
        String url = tab.getUrl();
        // The per-tab flag flips in any case. Algorithmic darkening can be set only from API 33,
        // so below that just the flag changes; the reload redraws the page.
        if (id == R.id.action_toggle_dark_mode) {
            tab.darkMode = !tab.darkMode;
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                tab.webView.getSettings().setAlgorithmicDarkeningAllowed(tab.darkMode);
            }
            tab.webView.reload();
        } else if (id == R.id.action_toggle_desktop_mode) {
            // All three settings follow the flag, so turning desktop mode off restores the default
            // user agent, the normal viewport and no overview zoom.
            tab.desktopMode = !tab.desktopMode;
            WebSettings webSettings = tab.webView.getSettings();
            webSettings.setUserAgentString(tab.desktopMode ? DESKTOP_USER_AGENT : null);
            webSettings.setUseWideViewPort(tab.desktopMode);
            webSettings.setLoadWithOverviewMode(tab.desktopMode);
            tab.webView.reload();
        } else if (id == R.id.action_block) {
            // Toggles blocking for this page's address; the reload applies the change.
            adBlockController.togglePage(url);
            tab.webView.reload();
        } else if (id == R.id.action_translate) {
            // Encoding keeps the page's own ? and & inside one parameter value: a page address
            // like a.b/?q=1&r=2 is passed as a single encoded string.
            tabsManager.newTab(new WebViewRequest(TRANSLATE_URL + Uri.encode(url)), true);
        } else if (id == R.id.action_share) {
            new ActionTask(3, this, new WebItem(url, tab.title)).invoke();
        } else if (id == R.id.action_add_bookmark) {
            bookmarks().addBookmark(tab.title, url);
            Toast.makeText(this, R.string.bookmark_added, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.action_print) {
            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
            // The print job is named after the page title, and the WebView supplies the document
            // adapter. Null attributes leave the print settings at their defaults.
            printManager.print(tab.title, tab.webView.createPrintDocumentAdapter(tab.title), null);
        } else if (id == R.id.action_add_to_homescreen) {
            // The shortcut id is the page address, so pinning the same page again reuses that id.
            // An untitled page is labelled with its address, and the intent reopens the address in
            // MainActivity.
            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, url)
                    .setShortLabel(tab.title.isEmpty() ? url : tab.title)
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url), this, MainActivity.class))
                    .build();
            ApiCompat.requestPinShortcut(getSystemService(ShortcutManager.class), shortcut);
        } else if (id == R.id.action_reading_mode) {
            // The reading screen gets the address as an extra and loads the page itself.
            startActivity(new Intent(this, ReadingActivity.class).putExtra(ReadingActivity.EXTRA_URL, url));
        }
    }

    /**
     * Opens one of the browser's own pages in a new tab once it is built.
     */
    private void openPage(io.reactivex.rxjava3.core.Single<String> page) {
        // The page is built on the database scheduler, and the tab opens on the main scheduler. If
        // building fails, the error is dropped and no tab opens.
        page.subscribeOn(databaseScheduler).observeOn(mainScheduler)
                .subscribe(url -> tabsManager.newTab(new WebViewRequest(url), true), error -> { });
    }
}
