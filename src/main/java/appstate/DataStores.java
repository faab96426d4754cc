/*
 * Sets up, once when the class loads, the preferences data store delegate named "APP_REVIEW" that
 * PreferencesStore reads through, along with the property reference that the delegate's getValue
 * call needs.
 */
package appstate;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class DataStores {

    /**
     * Holds the single KProperty passed to dataStoreDelegate.getValue, and index 0 is its only
     * entry.
     */
    public static final KProperty[] properties;

    public static final ReadOnlyProperty dataStoreDelegate;

    static {
        KProperty[] propertyArr = new KProperty[1];
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(DataStores.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        propertyArr[0] = dataStoreProperty;
        properties = propertyArr;
        // Supplies the data store's migrations, and because the list is always empty no migration
        // runs on first access.
        Function1<Context, Object> contextMapper = context -> CollectionsKt.emptyList();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failed child coroutine from cancelling the whole data store
        // scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Scope for the data store: dispatcher combined with a fresh job
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        // The null argument means no corruption handler is given to the data store.
        dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("APP_REVIEW", null, (Function1) contextMapper, scope);
    }
}
