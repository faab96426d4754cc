/*
 * Wraps the shared preferences data store for the open counter. It fixes the int key, fetches the
 * store from the DataStores delegate using the application context, and builds openCountFlow from
 * the store's data after passing it through DataStoreErrorHandler.guard. The flow is handed this
 * store, and OpenCountIncrementer reads the same key from it.
 */
package appstate;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

public final class PreferencesStore {

    public final Context context;

    public final Preferences.Key<Integer> key;
    public final OpenCountFlow openCountFlow;

    public PreferencesStore(Context context) {
        this.context = context;
        this.key = PreferencesKeys.intKey("many_times_app_opened");
        KProperty[] properties = DataStores.properties;
        ReadOnlyProperty delegate = DataStores.dataStoreDelegate;
        KProperty property = properties[0];
        // The shared data store is created once, under the delegate's lock
        DataStore dataStore = (DataStore) delegate.getValue(context.getApplicationContext(), property);
        Flow data = dataStore.getData();
        DataStoreErrorHandler errorHandler = new DataStoreErrorHandler(null);
        Flow safeData = errorHandler.guard(data);
        this.openCountFlow = new OpenCountFlow(safeData, this, 1);
    }
}
