package app.callbacks;

import app.model.WebItem;

import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Fills a page document; index 7 repeats the #repeated row of a list page once per entry of the
 * list in second, with the link, #title and #url of the entry.
 */
public final class IndexedCallback implements Function1 {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedCallback(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        Document document = (Document) value;
        Element template = document.getElementById("repeated");
        Element content = template.parent();
        template.remove();
        for (Object item : (List<?>) second) {
            WebItem entry = (WebItem) item;
            Element row = template.clone();
            row.selectFirst("a").attr("href", entry.url);
            row.getElementById("title").text(entry.title);
            row.getElementById("url").text(entry.url);
            content.appendChild(row);
        }
        return document;
    }
}
