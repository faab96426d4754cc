package http;

import java.util.HashMap;

/**
 * Extra request headers sent with a page load.
 */
public final class RequestHeaders extends HashMap<String, String> {
}
