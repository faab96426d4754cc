package app.tasks;

import android.app.Application;

import app.adblock.AppModule;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.Cache;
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

    @Override
    public Object call() {
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(application.getCacheDir(), "http"), 5L * 1024 * 1024))
                .build();
    }
}
