/*
 * Implements the two steps of the downloads page pipeline as one Kotlin function object, chosen by
 * kind. Kind 0 takes the list of entries and parses a fixed HTML template with Jsoup. HtmlBuilder
 * then produces the final markup, using an IndexedCallback that holds the owner and the list. Any
 * other kind takes that markup and pairs it with a downloads.html file in the app's files
 * directory, ready for writing. The owner loader supplies both the template source and the
 * Application.
 */
package app.browser.downloads;

import app.callbacks.IndexedCallback;
import app.html.HtmlBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import kotlin.Pair;

public final class DownloadsPageFunction extends Lambda implements Function1 {

    public final DownloadsLoader owner;
    /**
     * Selects the branch in invoke: 0 renders, and every other value builds the file pair.
     */
    public final int kind;
    public  DownloadsPageFunction(DownloadsLoader ownerHistory,int kind) {
        // Arity 1 matches Function1, since invoke takes exactly one argument.
        super(1);
          this.kind = kind;
        this.owner = ownerHistory;
    }


    @Override
    public final Object invoke(Object obj) {

        int kind = this.kind;
              DownloadsLoader owner = this.owner;
        switch (kind) {
            case 0:
                // The cast fails with ClassCastException if the upstream step emitted something
                // other than a List; a null list fails on the next line.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                // Only forces a null check on the template source; the template text below is
                // built inline rather than fetched from it.
                owner.dot.getClass();
                // The ${...} markers stay as literal text, because nothing in this method replaces
                // them. The div with id repeated carries the markup for a single entry, and ${URL}
                // serves both as the link target and as the visible URL line.
                String html = "<!DOCTYPE html>\n" +
                        "<html xmlns=http://www.w3.org/1999/xhtml>\n" +
                        "\n" +
                        "<head>\n" +
                        "    <meta content=en-us http-equiv=Content-Language />\n" + "    <meta content='text/html; charset=utf-8' http-equiv=Content-Type />\n" +
                        "    <meta name=viewport content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>\n" +
                        "    <title>${pageTitle}</title>\n" +
                        "</head>\n" +
                        "<style>\n" +
                        "    body,\n    html {\n        margin: 0px;\n        padding: 0px;\n        background-color: ${backgroundColor};\n    }\n" +
                        "    \n    .box {\n        vertical-align: middle;\n        position: relative;\n        display: block;\n        margin: 0px;\n        padding-left: 2px;\n        padding-right: 2px;\n        padding-top: 9px;\n        padding-bottom: 9px;\n        margin-left: 12px;\n        margin-right: 12px;\n        background-color: ${backgroundColor};\n        border-bottom: 1px solid ${dividerColor};\n        font-family: Arial;\n        color: #444;\n        font-size: 12px;\n    }\n" +
                        "    \n    .box a {\n        width: 100%;\n        height: 100%;\n        position: absolute;\n        left: 0;\n        top: 0;\n    }\n" +
                        "    \n    .entryTitle {\n        color: ${textColor};\n        font-size: 22px;\n        font-family: Arial;\n        white-space: nowrap;\n        overflow: hidden;\n        margin: auto;\n" +
                        "        text-overflow: ellipsis;\n        -o-text-overflow: ellipsis;\n        -ms-text-overflow: ellipsis;\n    }\n" +
                        "    \n    .entryUrl {\n        color: ${secondaryTextColor};\n        font-size: 16px;\n        font-family: Arial;\n        white-space: nowrap;\n        overflow: hidden;\n        margin: auto;\n        text-overflow: ellipsis;\n        -o-text-overflow: ellipsis;\n        -ms-text-overflow: ellipsis;\n    }\n" +
                        "\n</style>\n" +
                        "\n<body>\n    <div id=\"content\">\n" +
                        "\n        <div id=repeated class=box>\n            <a href='${URL}'></a>\n            <p id='title' class='entryTitle'>${TITLE}</p>\n            <p id='url' class='entryUrl'>${URL}</p>\n        </div>\n" +
                        "\n    </div>\n</body>\n" +
                        "\n</html>\n";


                Document parse = Jsoup.parse(html);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(string)");
                // The result goes unchanged to the next map in DownloadsLoader, which expects it
                // to be the page content String.
                return HtmlBuilder.build(parse, new IndexedCallback(7, owner, list));
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "content");
                owner.getClass();
                File filesDir = owner.ap.getFilesDir();
                // The same fixed name is used on every call, so each build points at the same
                // path.
                File handle = new File(filesDir, "downloads.html");
                // Pair order is file first, content second.
                return new Pair(handle, str);
        }
    }
}
