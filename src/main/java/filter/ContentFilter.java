/*
 * Base of the blocking rules. matches tests the request's content-type bits, then its party, then
 * the page host against the DomainMap, and only then the subclass's address test. It returns false
 * at the first mismatch.
 */
package filter;

import adblock.AdRequest;

/**
 * What a rule's pattern, content types, party and sites all have to match in a request.
 */
public abstract class ContentFilter {
    public static final int THIRD_PARTY_ANY = 0;
    public static final int THIRD_PARTY_ONLY = 1;
    public static final int FIRST_PARTY_ONLY = 2;

    public final String pattern;
    public final int contentType;
    public final DomainMap domains;
    public final int thirdParty;

    protected ContentFilter(String pattern, int contentType, DomainMap domains, int thirdParty) {
        this.pattern = pattern;
        this.contentType = contentType;
        this.domains = domains;
        this.thirdParty = thirdParty;
    }

    protected abstract boolean matchesUrl(String url);

    public boolean matches(AdRequest request) {
        // contentType is a bit mask: a rule with bits 6 (2 and 4) matches a request of type 2 but
        // not one of type 1.
        if ((contentType & request.contentType) == 0) {
            return false;
        }
        if (thirdParty == THIRD_PARTY_ONLY && !request.thirdParty || thirdParty == FIRST_PARTY_ONLY && request.thirdParty) {
            return false;
        }
        // A null DomainMap puts no limit on sites.
        if (domains != null && !domains.matches(request.documentHost)) {
            return false;
        }
        return matchesUrl(request.url.toString());
    }
}
