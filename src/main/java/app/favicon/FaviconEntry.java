package app.favicon;

/**
 * The site a cached favicon belongs to.
 */
public final class FaviconEntry {
    public final String host;

    public FaviconEntry(String host) {
        this.host = host;
    }
}
