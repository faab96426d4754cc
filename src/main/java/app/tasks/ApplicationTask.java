/*
 * Builds the application's OkHttpClient when called: a 5 MiB HTTP cache in the cache directory's
 * http folder, plus an interceptor that can redirect requests to the server named in the
 * suggestion_server setting. The index and appModule are stored, but call builds the same client
 * for every index. The preferences file is opened once per call, while the interceptor reads the
 * setting on each request, so a change takes effect without rebuilding the client.
 */
package app.tasks;

import android.app.Application;

import app.adblock.AppModule;

import java.io.File;
import java.util.concurrent.Callable;

import android.content.SharedPreferences;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.OkHttpClient;

/**
 * Work the application component runs once; index 3 builds the HTTP client with its disk cache.
 */
public final class ApplicationTask implements Callable<Object> {
    public final int index;
    public final Application application;
    public final AppModule appModule;

    public ApplicationTask(int index, Application application, AppModule appModule) {
        this.index = index;
        this.application = application;
        this.appModule = appModule;
    }

    /** The setting that points the suggestion requests at another server, e.g. http://127.0.0.1:8089. */
    public static final String SUGGESTION_SERVER = "suggestion_server";

    @Override
    public Object call() {
        // Mode 0 is MODE_PRIVATE, and the name packageName_preferences is the app's default
        // preferences file.
        SharedPreferences preferences = application.getSharedPreferences(application.getPackageName() + "_preferences", 0);
        // 5L * 1024 * 1024 is 5,242,880 bytes; the long literal keeps the product in long
        // arithmetic.
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(application.getCacheDir(), "http"), 5L * 1024 * 1024))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // HttpUrl.parse returns null when the setting is unset or is not an http or
                    // https URL, and the request then goes out unchanged.
                    HttpUrl server = HttpUrl.parse(preferences.getString(SUGGESTION_SERVER, ""));
                    if (server != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }
}
