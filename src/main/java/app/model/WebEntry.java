package app.model;

/**
 * A stored entry of one of the browser's lists, with its row id.
 */
public class WebEntry extends WebItem {
    public final long id;

    public WebEntry(long id, String url, String title) {
        super(url, title);
        this.id = id;
    }
}
