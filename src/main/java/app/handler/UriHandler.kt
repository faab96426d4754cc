/*
 * Suspends to register the stored URI as an attribution trigger with the measurement manager.
 */
package app.handler

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import android.net.Uri

class UriHandler(
    val owner: MeasurementManager,
    val uri: Uri
) {
    suspend operator fun invoke() {
        owner.registerTrigger(uri)
    }
}
