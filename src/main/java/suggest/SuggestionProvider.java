package suggest;

import k5.j_2;

/**
 * Maps a raw query to suggestions; implementations may ignore the query entirely.
 */
public interface SuggestionProvider {
    j_2 suggest(String rawQuery);
}
