package search;

/**
 * One suggestion under the address bar: the text shown and what it loads or searches.
 */
public final class SearchSuggestion {
    public final String title;
    public final String url;

    public SearchSuggestion(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return title;
    }
}
