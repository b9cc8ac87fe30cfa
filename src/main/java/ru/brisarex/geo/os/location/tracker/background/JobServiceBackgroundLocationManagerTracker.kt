/*
 * Delivers platform LocationManager updates to a caller's callback through a PendingIntent aimed
 * at a JobIntentService. requestLocationUpdates picks the best enabled fine-accuracy provider and
 * stores the executor and callback in the service's companion fields. It then registers with the
 * LMSettings time and distance thresholds. onHandleWork filters for location-changed intents,
 * extracts the Location and dispatches it on the executor as a one-element result. With no
 * executor stored, it cancels the registration and stops. removeLocationUpdates unregisters and
 * clears both fields.
 */
package ru.brisarex.geo.os.location.tracker.background

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager

import androidx.annotation.RequiresPermission
import androidx.core.app.JobIntentService

import java.util.concurrent.Executor

import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.location.LocationResultEvent
import ru.brisarex.geo.location.tracker.LocationTracker
import ru.brisarex.geo.logger.Logger
import ru.brisarex.geo.os.location.tracker.LocationMapper
import ru.pelraro.gpslib.initializer.IntentHelper

class JobServiceBackgroundLocationManagerTracker(
    private val locationManager: LocationManager,
    private val intentHelper: IntentHelper,
    private val executor: Executor,
    private val logger: Logger
) : LocationTracker {

    private var pendingIntent: PendingIntent? = null

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ]
    )
    override fun requestLocationUpdates(
        flpSettings: FLPSettings,
        lmSettings: LMSettings,
        callback: (LocationResultEvent) -> Unit
    ) {

        // Only enabled providers qualify, and getBestProvider returns null when none does. orEmpty
        // maps that to an empty string, so the method logs and returns with nothing stored or
        // registered.
        val provider = locationManager
            .getBestProvider(
                Criteria().apply { accuracy = Criteria.ACCURACY_FINE },
                true
            ).orEmpty()
        if (provider.isEmpty()) {
            logger.log("JobServiceBackgroundLocationManagerTracker: provider is empty!")
            return
        }

        pendingIntent = intentHelper.createPendingIntentService(
            LocationManagerUpdatesIntentService.ACTION_PROCESS_UPDATES,
            LocationManagerUpdatesIntentService::class.java
        )
        LocationManagerUpdatesIntentService.callbackExecutor = executor
        LocationManagerUpdatesIntentService.callback = callback

        try {
            // The values are passed as a Long of milliseconds and a Float of metres. For example,
            // 5000 and 10 mean fixes no closer than five seconds and ten metres apart.
            locationManager.requestLocationUpdates(
                provider,
                lmSettings.minTime.toLong(),
                lmSettings.minDistance.toFloat(),
                pendingIntent!!
            )
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException, such as one for a provider name the manager does not
            // know, is logged and not rethrown.
            logger.log("JobServiceBackgroundLocationManagerTracker: error $e")
        }
    }

    override fun removeLocationUpdates() {
        pendingIntent?.let {
            locationManager.removeUpdates(it)
        }
        LocationManagerUpdatesIntentService.callbackExecutor = null
        LocationManagerUpdatesIntentService.callback = null
    }

    class LocationManagerUpdatesIntentService : JobIntentService() {

        override fun onHandleWork(intent: Intent) {
            // Drops intents with another action, as well as the provider status notices that
            // LocationManager sends without KEY_LOCATION_CHANGED.
            if (intent.action != ACTION_PROCESS_UPDATES || !intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                return
            }

            // The safe cast returns early if the extra is missing or not a Location, so
            // dispatchLocation only receives a real fix.
            val location = (intent.extras?.get(
                LocationManager.KEY_LOCATION_CHANGED
            ) as? Location) ?: return

            // It is read once so that the null check and execute agree, even if the field is
            // cleared meanwhile.
            val receiverExecutor = callbackExecutor
            if (receiverExecutor != null) {
                receiverExecutor.execute { dispatchLocation(location) }
            } else {
                // No tracker is alive in this process: stop the orphaned updates
                (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .removeUpdates(
                        IntentHelper(this).createPendingIntentService(
                            ACTION_PROCESS_UPDATES,
                            LocationManagerUpdatesIntentService::class.java
                        )
                    )
                stopSelf()
            }
        }

        companion object {
            const val ACTION_PROCESS_UPDATES = "GET_LOCATION_BACKGROUND"

            @JvmField
            var callbackExecutor: Executor? = null

            @JvmField
            var callback: ((LocationResultEvent) -> Unit)? = null

            /**
             * The callback is checked again at run time, so a fix queued before removal is
             * dropped.
             */
            private fun dispatchLocation(location: Location) {
                if (callback != null) {
                    callback?.invoke(
                        LocationResultEvent.LocationResult(
                            locations = listOf(
                                LocationMapper.map(location)
                            )
                        )
                    )
                }
            }
        }
    }
}
