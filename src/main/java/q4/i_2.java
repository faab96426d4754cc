package q4;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.OkHttpClient;

/**
 * Runs a suggestion task (index 1) as an Rx mapping step on the HTTP client.
 */
public final class i_2 implements Function<Object, Object> {
    public final int index;
    public final o1.a_2 task;

    public i_2(int index, o1.a_2 task) {
        this.index = index;
        this.task = task;
    }

    @Override
    public Object apply(Object client) {
        return task.invoke((OkHttpClient) client);
    }
}
