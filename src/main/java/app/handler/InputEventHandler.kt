/*
 * Suspends to register the stored URI as an attribution source with the measurement manager,
 * passing the stored input event along.
 */
package app.handler

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import android.net.Uri
import android.view.InputEvent

class InputEventHandler(
    val owner: MeasurementManager,
    val uri: Uri,
    val event: InputEvent
) {
    suspend operator fun invoke() {
        owner.registerSource(uri, event)
    }
}
