/*
 * Routes fused-provider location updates to a caller's callback through a PendingIntent aimed at a
 * JobIntentService. requestLocationUpdates stores the callback and executor in the service's
 * companion fields before registering, so the first delivery can find them. onHandleWork extracts
 * the result and forwards the mapped event on that executor. removeLocationUpdates unregisters the
 * PendingIntent and clears both fields. After that, any further delivery makes the service cancel
 * the registration on its own.
 */
package ru.brisarex.geo.os.location.tracker.background

import android.Manifest
import android.app.PendingIntent
import android.content.Intent

import androidx.annotation.RequiresPermission
import androidx.core.app.JobIntentService

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import java.util.concurrent.Executor

import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.location.LocationResultEvent
import ru.brisarex.geo.location.tracker.LocationTracker
import ru.brisarex.geo.os.location.tracker.LocationMapper
import ru.pelraro.gpslib.initializer.IntentHelper

class JobServiceBackgroundFusedLocationTracker(
    private val locationClient: FusedLocationProviderClient,
    private val intentHelper: IntentHelper,
    private val executor: Executor
) : LocationTracker, LocationCallback() {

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
        LocationUpdatesIntentService.callback = callback
        LocationUpdatesIntentService.callbackExecutor = executor

        // Updates are continuous and spaced by flpSettings.frequency milliseconds. A latency
        // larger than the frequency lets the provider batch fixes; for example, 10 000 and 30 000
        // give up to three per delivery.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationMapper.map(flpSettings.accuracy)
            interval = flpSettings.frequency
            maxWaitTime = flpSettings.latency
            numUpdates = Integer.MAX_VALUE //requests continuous updates
        }

        pendingIntent = intentHelper.createPendingIntentService(
            LocationUpdatesIntentService.ACTION_PROCESS_UPDATES,
            LocationUpdatesIntentService::class.java
        )

        locationClient.requestLocationUpdates(locationRequest, pendingIntent!!)
    }

    override fun removeLocationUpdates() {
        pendingIntent?.let {
            locationClient.removeLocationUpdates(it)
        }
        LocationUpdatesIntentService.callbackExecutor = null
        LocationUpdatesIntentService.callback = null
    }

    class LocationUpdatesIntentService : JobIntentService() {

        /**
         * This runs on the JobIntentService worker thread, and the action is not checked. Any
         * intent without a location result is skipped through the null from extractResult.
         */
        override fun onHandleWork(intent: Intent) {
            LocationResult.extractResult(intent)?.let {
                // It is read once so that the null check and execute use the same value.
                val receiverExecutor = callbackExecutor
                if (receiverExecutor != null) {
                    receiverExecutor.execute { dispatchResult(it) }
                } else {
                    // No tracker is alive in this process: stop the orphaned updates
                    LocationServices.getFusedLocationProviderClient(this)
                        .removeLocationUpdates(
                            IntentHelper(this).createPendingIntentService(
                                ACTION_PROCESS_UPDATES,
                                LocationUpdatesIntentService::class.java
                            )
                        )
                    // The service stops after cancelling, since there is no callback to deliver
                    // to.
                    stopSelf()
                }
            }
        }

        companion object {
            const val ACTION_PROCESS_UPDATES = "GET_LOCATION_BACKGROUND"

            @JvmField
            var callbackExecutor: Executor? = null

            @JvmField
            var callback: ((LocationResultEvent) -> Unit)? = null

            /**
             * The callback is checked again at dispatch time, so a result queued before
             * removeLocationUpdates cleared it is dropped.
             */
            private fun dispatchResult(locationResult: LocationResult) {
                if (callback != null) {
                    callback?.invoke(LocationMapper.map(locationResult))
                }
            }
        }
    }
}
