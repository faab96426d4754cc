package appstate

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Counts this app open: raises the stored count by one, then posts the count, and every later
 * change of it, to the model's live data.
 */
class OpenCountLoader(
    val model: AppViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        val store = model.preferencesStore
        @Suppress("UNCHECKED_CAST")
        val dataStore = DataStores.dataStoreDelegate.getValue(store.context.applicationContext, DataStores.properties[0])
            as DataStore<Preferences>
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(OpenCountIncrementer(store, null) as suspend (MutablePreferences) -> Unit)
        store.openCountFlow.collect { count -> model.mutableOpenCount.postValue(count as Int) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
