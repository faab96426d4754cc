/*
 * Drop-down adapter for the address bar. Each time filtering runs, the typed text goes to the
 * provider on the Filter's worker thread, and the answer replaces the rows on the main thread.
 * Rows show SearchSuggestion.toString, which is the title. Picking a row writes its url into the
 * field through convertResultToString.
 */
package search;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

import suggest.SuggestionProvider;

/**
 * The rows under the address bar: the provider's suggestions for the typed words, asked for on
 * the filter's background thread.
 */
public final class SuggestionsAdapter extends ArrayAdapter<SearchSuggestion> {
    public final SuggestionProvider provider;

    public SuggestionsAdapter(Context context, SuggestionProvider provider) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.provider = provider;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null or empty text leaves values null and count 0, so publishResults only clears
                // the rows.
                if (constraint != null && constraint.length() > 0) {
                    // blockingGet waits on the worker thread for the provider's answer.
                    List<?> suggestions = (List<?>) provider.suggest(constraint.toString()).blockingGet();
                    results.values = suggestions;
                    results.count = suggestions.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<SearchSuggestion>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                return ((SearchSuggestion) result).url;
            }
        };
    }
}
