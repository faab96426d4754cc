// Stand-in for the search suggestion server that the address bar asks (GET /su?wd=<query>&action=
// opensearch), which cannot be had here. It answers on this machine from its own short word list:
// the words that start with the query, as JSON ["<query>", ["word", ...]]. Start it with
// java stubs/suggest/server/SuggestionServer.java [port] and point the app's suggestion_server
// setting at http://127.0.0.1:<port>.
package suggest.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SuggestionServer {
    private static final String[] WORDS = {
            "apple", "april", "bank", "banana", "book", "bread", "camera", "car", "cat", "catalog",
            "city", "coffee", "dog", "download", "email", "energy", "film", "flight", "football",
            "garden", "guitar", "hotel", "house", "java", "jazz", "kitchen", "map", "market", "movie",
            "music", "news", "paris", "phone", "pizza", "rain", "recipe", "school", "shoes", "sun",
            "train", "travel", "tv", "video", "weather", "wiki", "zoo"};

    private SuggestionServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("suggestions on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts answering on the port of this machine (0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/su", exchange -> {
            String query = "";
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                if (pair.startsWith("wd=")) {
                    query = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
                }
            }
            byte[] body = answer(query).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String answer(String query) {
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        List<String> words = new ArrayList<>();
        for (String word : WORDS) {
            if (!prefix.isEmpty() && word.startsWith(prefix)) {
                words.add(quote(word));
            }
        }
        return "[" + quote(query) + ",[" + String.join(",", words) + "]]";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
