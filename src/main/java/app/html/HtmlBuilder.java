package app.html;

import app.callbacks.IndexedCallback;

import org.jsoup.nodes.Document;

/**
 * Renders a page: the callback fills the document, which is then written out as HTML.
 */
public final class HtmlBuilder {
    private HtmlBuilder() {
    }

    public static String build(Document document, IndexedCallback callback) {
        callback.invoke(document);
        return document.outerHtml();
    }
}
