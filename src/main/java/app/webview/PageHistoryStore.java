package app.webview;

/**
 * The back-forward entries of the current page.
 */
public final class PageHistoryStore {
}
