/*
 * Holds the fixed store name APP_REVIEW, from which ActionTask kind 0 derives a file path.
 * Alongside it sit a provider function, a coroutine scope, a lock object and a volatile DataStore
 * slot that starts out null.
 */
package app.browser;

import androidx.datastore.core.DataStore;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreHolder {
    public final String name;
    public final Function1 listProvider;
    public final CoroutineScope scope;
    public final Object lock;
    public volatile DataStore instance;

    public DataStoreHolder(Function1 listProvider, CoroutineScope scope) {
        this.name = "APP_REVIEW";
        this.listProvider = listProvider;
        this.scope = scope;
        this.lock = new Object();
    }
}
