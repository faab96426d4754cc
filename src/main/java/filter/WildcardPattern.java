package filter;

import java.util.regex.Pattern;

/**
 * A rule in blocklist wildcard form: "*" is any text, "^" a separator or the end, a leading "||"
 * the start of a host name, a leading or trailing "|" the start or end of the address.
 */
public final class WildcardPattern extends ContentFilter {
    public final Pattern regex;

    public WildcardPattern(String pattern, int contentType, DomainMap domains, int thirdParty) {
        super(pattern, contentType, domains, thirdParty);
        regex = Pattern.compile(toRegex(pattern), Pattern.CASE_INSENSITIVE);
    }

    static String toRegex(String pattern) {
        StringBuilder regex = new StringBuilder();
        String rest = pattern;
        if (rest.startsWith("||")) {
            regex.append("^[a-z][a-z0-9+.-]*://([^/?#]*\\.)?");
            rest = rest.substring(2);
        } else if (rest.startsWith("|")) {
            regex.append('^');
            rest = rest.substring(1);
        }
        boolean anchoredEnd = rest.endsWith("|");
        if (anchoredEnd) {
            rest = rest.substring(0, rest.length() - 1);
        }
        for (char c : rest.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '^') {
                regex.append("(?:[^\\w\\-.%]|$)");
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        if (anchoredEnd) {
            regex.append('$');
        }
        return regex.toString();
    }

    @Override
    protected boolean matchesUrl(String url) {
        return regex.matcher(url).find();
    }
}
