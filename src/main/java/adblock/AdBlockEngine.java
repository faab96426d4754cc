package adblock;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches requests against the rules: a matching allow rule wins over a matching block rule.
 */
public final class AdBlockEngine {
    public final List<AdBlockResult> rules = new ArrayList<>();

    public void addRule(AdBlockResult rule) {
        rules.add(rule);
    }

    /** The rule that decides the request, or null when none matches. */
    public AdBlockResult findRule(AdRequest request) {
        AdBlockResult found = null;
        for (AdBlockResult rule : rules) {
            if (rule.pattern.matches(request)) {
                if (Boolean.FALSE.equals(rule.blockAds)) {
                    return rule;
                }
                if (found == null || Boolean.TRUE.equals(rule.blockAds)) {
                    found = rule;
                }
            }
        }
        return found;
    }

    public boolean shouldBlock(AdRequest request) {
        AdBlockResult rule = findRule(request);
        return rule != null && Boolean.TRUE.equals(rule.blockAds);
    }
}
