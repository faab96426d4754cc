/*
 * Keeps the open tabs in order, with their web views and the tab on screen, and saves and restores
 * named groups of tabs as plain text files. initializeTabs binds it to a browser screen, loads the
 * session list and opens the current session's tabs; until then, execute queues work. newTab,
 * switchToTab and deleteTab change tabList and report to the screen, while closed addresses are
 * stacked in closedTabs for restoring. saveState writes the open tabs' addresses, and
 * switchToSession saves, clears and reopens.
 */
package com.talrefen.adblockplusvpn.browser;

import android.app.Application;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import com.talrefen.adblockplusvpn.browser.sessions.Session;
import com.talrefen.adblockplusvpn.view.WebViewEx;

import app.preferences.BrowserSettings;
import app.search.SearchEngineProvider;
import app.webview.PageHistoryCache;
import app.webview.PageHistoryProvider;
import app.webview.PageHistoryStore;
import app.webview.RequestHandler;
import app.webview.SearchSession;
import app.webview.TabsCache;
import app.webview.TabsDatabase;
import app.webview.TabsProvider;
import app.webview.WebViewRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

import tabs.TabActionHandler;
import app.settings.AdBlockSettings;

/**
 * The open tabs and the saved sessions. Each session keeps its tabs' addresses in its own file
 * in the app's files directory; the file "sessions" names the current session, then lists them all.
 */
public final class TabsManager {
    public static final String SESSIONS_FILE = "sessions";
    public static final String DEFAULT_SESSION = "default";

    public final Application application;
    public final BrowserSettings browserSettings;
    public final TabsDatabase tabsDatabase;
    public final TabsProvider tabsProvider;
    public final TabsCache tabsCache;
    public final PageHistoryCache pageHistoryCache;
    public final PageHistoryProvider pageHistoryProvider;
    public final PageHistoryStore pageHistoryStore;
    public final AdBlockSettings userPreferences;
    public final SearchEngineProvider searchEngines;

    public final ArrayList<SearchSession> tabList = new ArrayList<>();
    /**
     * Holds each open tab's web view in the same order as tabList; entries are added and removed
     * together with their tabs.
     */
    public final ArrayList<WebViewEx> webViews = new ArrayList<>();
    /**
     * Addresses of closed tabs, the most recently closed last; tabs with an empty address are not
     * recorded.
     */
    public final ArrayList<String> closedTabs = new ArrayList<>();
    public final ArrayList<Session> sessions = new ArrayList<>();
    public SearchSession currentTab;
    public boolean tabAdded;
    public String currentSessionName = DEFAULT_SESSION;

    /**
     * Stays null until initializeTabs; execute and saveState use that null to tell that no screen
     * is bound yet.
     */
    private WebBrowserActivity uiController;
    private final List<Function0<?>> pendingTasks = new ArrayList<>();

    public TabsManager(Application application, BrowserSettings browserSettings, TabsDatabase tabsDatabase,
            TabsProvider tabsProvider, TabsCache tabsCache, PageHistoryCache pageHistoryCache,
            PageHistoryProvider pageHistoryProvider, PageHistoryStore pageHistoryStore, AdBlockSettings userPreferences) {
        this.application = application;
        this.browserSettings = browserSettings;
        this.tabsDatabase = tabsDatabase;
        this.tabsProvider = tabsProvider;
        this.tabsCache = tabsCache;
        this.pageHistoryCache = pageHistoryCache;
        this.pageHistoryProvider = pageHistoryProvider;
        this.pageHistoryStore = pageHistoryStore;
        this.userPreferences = userPreferences;
        this.searchEngines = new SearchEngineProvider(userPreferences);
    }

    /**
     * Binds the tabs to a browser screen and opens the current session's tabs there, or one tab
     * on the home page; then runs the tasks that waited for the tabs.
     */
    public void initializeTabs(WebBrowserActivity activity) {
        uiController = activity;
        // Destroys from a copy so the loop is not tied to tabList while tabs are torn down; the
        // list is then cleared together with webViews and the current tab.
        for (SearchSession tab : new ArrayList<>(tabList)) {
            tab.destroy();
        }
        tabList.clear();
        webViews.clear();
        currentTab = null;
        loadSessions();
        // An incognito screen gets an empty list here, which openSessionTabs turns into one
        // home-page tab, so saved tabs are not shown in it.
        openSessionTabs(activity.isIncognito() ? new ArrayList<>() : readSessionUrls(currentSessionName));
        // The queue is copied and cleared before running, so these tasks are not run again by a
        // later initializeTabs.
        List<Function0<?>> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Function0<?> task : tasks) {
            task.invoke();
        }
    }

    /**
     * Runs the task now, or once the tabs are initialized.
     */
    public void execute(Function0<?> task) {
        if (uiController == null) {
            pendingTasks.add(task);
        } else {
            task.invoke();
        }
    }

    public TabActionHandler getUiController() {
        return uiController;
    }

    public SearchSession newTab(RequestHandler request, boolean show) {
        SearchSession tab = new SearchSession(uiController, request);
        tabList.add(tab);
        webViews.add(tab.webView);
        // A tab opened in the background still becomes current when no tab is, so currentTab is
        // set as soon as the first tab is added.
        if (show || currentTab == null) {
            switchToTab(tabList.size() - 1);
        }
        uiController.onTabCountChanged(tabList.size());
        return tab;
    }

    public void switchToTab(int position) {
        currentTab = tabList.get(position);
        uiController.showTab(currentTab);
    }

    public int positionOfCurrentTab() {
        return tabList.indexOf(currentTab);
    }

    /**
     * Closes the tab and remembers its address for restoring; the last tab is replaced by a new
     * one on the home page.
     */
    public void deleteTab(int position) {
        SearchSession tab = tabList.remove(position);
        // webViews is searched by the web view object, not by index, so the entry dropped is the
        // one that belongs to this tab.
        webViews.remove(tab.webView);
        String url = tab.getUrl();
        if (!url.isEmpty()) {
            closedTabs.add(url);
        }
        if (tab == currentTab) {
            currentTab = null;
            if (!tabList.isEmpty()) {
                // The tab that slides into the closed slot is shown, or the new last one when the
                // last was closed: with [A, B, C], closing C shows B, and closing B shows C.
                switchToTab(Math.min(position, tabList.size() - 1));
            }
        }
        tab.destroy();
        if (tabList.isEmpty()) {
            newTab(new WebViewRequest(userPreferences.getHomepage()), true);
        } else {
            // newTab already reports the new count, so only this branch reports it.
            uiController.onTabCountChanged(tabList.size());
        }
    }

    public void closeOtherTabs() {
        // Walks from the end so deleting a tab does not shift the indices still to be visited.
        for (int i = tabList.size() - 1; i >= 0; i--) {
            if (tabList.get(i) != currentTab) {
                deleteTab(i);
            }
        }
    }

    /**
     * Reopens the most recently closed tab.
     */
    public void restoreTab() {
        if (!closedTabs.isEmpty()) {
            newTab(new WebViewRequest(closedTabs.remove(closedTabs.size() - 1)), true);
        }
    }

    /**
     * Reopens every closed tab in the order they were opened in; the last one is shown.
     */
    public void restoreAllTabs() {
        while (!closedTabs.isEmpty()) {
            // closedTabs.isEmpty() is evaluated after remove(0), so only the last address restored
            // is shown: with [a, b], a opens in the background and b is shown.
            newTab(new WebViewRequest(closedTabs.remove(0)), closedTabs.isEmpty());
        }
    }

    /**
     * Session files get a fixed prefix, so a session named like the list file cannot overwrite it.
     */
    public static String sessionFileName(String name) {
        return "SESSION_" + name;
    }

    public boolean isValidSessionName(String name) {
        // Rejects blank names, names that already exist, and names with the path separator, since
        // a name becomes part of a file name.
        return !name.trim().isEmpty() && !name.contains(File.separator) && getSession(name) == null;
    }

    public Session getSession(String name) {
        for (Session session : sessions) {
            if (session.getName().equals(name)) {
                return session;
            }
        }
        return null;
    }

    public void setCurrentSession(String name) {
        currentSessionName = name;
        for (Session session : sessions) {
            // Every session whose name matches is marked current and all others are cleared; none
            // is marked when no session has that name.
            session.setCurrent(session.getName().equals(name));
        }
    }

    /**
     * Saves the open tabs as the current session, then opens the tabs of the named one.
     */
    public void switchToSession(String name) {
        // This save runs under the old name, so the tabs about to be closed are kept; the final
        // save writes the new session's file and records it as current in the list file.
        saveState();
        setCurrentSession(name);
        for (SearchSession tab : new ArrayList<>(tabList)) {
            tab.destroy();
        }
        tabList.clear();
        webViews.clear();
        currentTab = null;
        openSessionTabs(readSessionUrls(name));
        saveState();
    }

    /**
     * Writes the open tabs to the current session's file and the list of sessions; incognito
     * tabs are never written.
     */
    public void saveState() {
        if (uiController == null || uiController.isIncognito()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (SearchSession tab : tabList) {
            // Tabs with no address yet are left out, so the saved count can be below the number of
            // open tabs.
            if (!tab.getUrl().isEmpty()) {
                urls.add(tab.getUrl());
            }
        }
        Session current = getSession(currentSessionName);
        // A current session not yet in the list is inserted at the front with this count.
        if (current == null) {
            current = new Session(currentSessionName, urls.size(), true);
            sessions.add(0, current);
        }
        current.setTabCount(urls.size());
        write(sessionFileName(currentSessionName), urls);
        List<String> lines = new ArrayList<>();
        // List file format is the current name, then one line per session holding its name, a tab
        // character and its tab count; with work current and sessions default(3) and work(2), the
        // lines are work, then default and 3, then work and 2.
        lines.add(currentSessionName);
        for (Session session : sessions) {
            lines.add(session.getName() + "\t" + session.getTabCount());
        }
        write(SESSIONS_FILE, lines);
    }

    private void loadSessions() {
        sessions.clear();
        List<String> lines = read(SESSIONS_FILE);
        // Skips the first line, which names the current session; Math.min keeps an empty file at
        // subList(0, 0) instead of failing.
        for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
            String[] parts = line.split("\t");
            sessions.add(new Session(parts[0], Integer.parseInt(parts[1]), false));
        }
        // With no list file yet, the default session is current; a current name missing from the
        // list is added at the front with a count of one.
        String current = lines.isEmpty() ? DEFAULT_SESSION : lines.get(0);
        if (getSession(current) == null) {
            sessions.add(0, new Session(current, 1, false));
        }
        setCurrentSession(current);
    }

    private void openSessionTabs(List<String> urls) {
        if (urls.isEmpty()) {
            // An empty session opens a single home-page tab.
            urls = Arrays.asList(userPreferences.getHomepage());
        }
        for (String url : urls) {
            newTab(new WebViewRequest(url), false);
        }
        // Leaves the first tab current and on screen, whatever the later tabs did.
        switchToTab(0);
    }

    private List<String> readSessionUrls(String name) {
        return read(sessionFileName(name));
    }

    private List<String> read(String fileName) {
        File file = new File(application.getFilesDir(), fileName);
        List<String> lines = new ArrayList<>();
        if (file.exists()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    // Empty lines are dropped, so a missing file, an empty file and a file of
                    // empty lines all read as no entries.
                    if (!line.isEmpty()) {
                        lines.add(line);
                    }
                }
            } catch (IOException e) {
                // A read error discards the lines read so far, so the caller sees the same empty
                // list as for a missing file.
                lines.clear();
            }
        }
        return lines;
    }

    private void write(String fileName, List<String> lines) {
        try {
            Files.write(new File(application.getFilesDir(), fileName).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // The session stays in memory; the next save tries again.
        }
    }
}
