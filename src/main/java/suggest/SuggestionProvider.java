/*
 * Declares one call that maps a raw query to a Single result.
 */
package suggest;

import io.reactivex.rxjava3.core.Single;

public interface SuggestionProvider {
    Single suggest(String rawQuery);
}
