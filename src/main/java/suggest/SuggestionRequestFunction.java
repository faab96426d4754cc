package suggest;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.OkHttpClient;

/**
 * Runs a suggestion task (index 1) as an Rx mapping step on the HTTP client.
 */
public final class SuggestionRequestFunction implements Function<Object, Object> {
    public final int index;
    public final suggest.SuggestionRequest task;

    public SuggestionRequestFunction(int index, suggest.SuggestionRequest task) {
        this.index = index;
        this.task = task;
    }

    @Override
    public Object apply(Object client) {
        return task.invoke((OkHttpClient) client);
    }
}
