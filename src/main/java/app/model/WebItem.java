package app.model;

/**
 * A page or file entry with its URL and title.
 */
public class WebItem {
    public final String url;
    public final String title;

    public WebItem(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
