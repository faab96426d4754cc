package suggest;

import k5.j_2;

import r6.l_2;

/**
 * Returns the same prebuilt result for every query and never looks at the query text.
 */
public final class NullSuggestionProvider implements SuggestionProvider {
    public final y5.c_2 emptyResult = j_2.d(l_2.l);

    @Override
    public final j_2 suggest(String rawQuery) {
        return this.emptyResult;
    }
}
