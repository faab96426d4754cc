/*
 * Parses a rule's site list once and answers for each page host. Entries are split on a bar or a
 * comma, then trimmed and lower-cased. Those starting with ~ go to excluded, and other non-empty
 * ones go to included. Exclusions are checked first, and with no included sites the constructor's
 * default decides.
 */
package filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The sites a rule is limited to: "a.com|b.org" applies on those sites and their subdomains,
 * "~c.net" everywhere but there.
 */
public final class DomainMap {
    public final boolean defaultValue;
    public final List<String> included = new ArrayList<>();
    public final List<String> excluded = new ArrayList<>();

    public DomainMap(boolean defaultValue, String domains) {
        this.defaultValue = defaultValue;
        for (String domain : domains.split("[|,]")) {
            String name = domain.trim().toLowerCase();
            if (name.startsWith("~")) {
                excluded.add(name.substring(1));
            } else if (!name.isEmpty()) {
                included.add(name);
            }
        }
    }

    /**
     * Example for "a.com|~b.a.com": host x.b.a.com hits the exclusion and gives false, A.COM
     * lower-cases to a.com and gives true, and c.org gives false.
     */
    public boolean matches(String host) {
        String name = host.toLowerCase();
        for (String domain : excluded) {
            if (isOnDomain(name, domain)) {
                return false;
            }
        }
        if (included.isEmpty()) {
            return defaultValue;
        }
        for (String domain : included) {
            if (isOnDomain(name, domain)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOnDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
