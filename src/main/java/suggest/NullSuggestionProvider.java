/*
 * Returns one shared Single of an empty list for every query, so no request is ever made.
 */
package suggest;

import io.reactivex.rxjava3.core.Single;

public final class NullSuggestionProvider implements SuggestionProvider {
    public final Single emptyResult = Single.just(kotlin.collections.CollectionsKt.emptyList());

    @Override
    public final Single suggest(String rawQuery) {
        return this.emptyResult;
    }
}
