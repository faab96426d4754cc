package filter;

import java.util.regex.Pattern;

/**
 * A rule whose pattern is a regular expression found anywhere in the address.
 */
public final class RegexPattern extends ContentFilter {
    public final Pattern regex;

    public RegexPattern(String pattern, int contentType, DomainMap domains, int thirdParty) {
        super(pattern, contentType, domains, thirdParty);
        regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
    }

    @Override
    protected boolean matchesUrl(String url) {
        return regex.matcher(url).find();
    }
}
