/*
 * Suspends to query the measurement manager's Measurement API status and returns the result.
 */
package app.handler

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class BackgroundSyncAction(
    val owner: MeasurementManager
) {
    suspend operator fun invoke(): Any? {
        return owner.getMeasurementApiStatus()
    }
}
