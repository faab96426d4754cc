package appstate

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Guards the stored data: a read error gives empty preferences instead of ending the flow; any
 * other error goes on.
 */
class DataStoreErrorHandler(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun handle(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw error
        }
    }

    fun guard(data: Flow<Preferences>): Flow<Preferences> = data.catch { handle(this, it) }
}
