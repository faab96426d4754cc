/*
 * Holds a page address and its parsed jsoup element tree, which stays null until assigned.
 */
package parse;

import org.jsoup.nodes.Element;

public final class ParsedPage {
    public String uri;
    public Element document;

    public ParsedPage(String uri) {
        this.uri = uri;
    }

}
