package adblock;

import filter.ContentFilter;

/**
 * One rule of the engine: its filter and what it does, blocking (true), allowing (false) or
 * nothing.
 */
public final class AdBlockResult {
    public final ContentFilter pattern;
    public final Boolean blockAds;

    public AdBlockResult(ContentFilter pattern, Boolean blockAds) {
        this.pattern = pattern;
        this.blockAds = blockAds;
    }
}
