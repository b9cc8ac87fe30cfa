/*
 * Delivers fused-provider location updates to a caller's listener through a PendingIntent that
 * starts a JobIntentService, not through a callback held in memory. requestLocationUpdates stores
 * the listener and executor in the service's companion object, builds a LocationRequest from
 * FLPSettings and registers the PendingIntent. The service then takes each LocationResult out of
 * the incoming intent and posts it to the listener on that executor. The companion fields are the
 * only link between the tracker and the service, so they are shared across the process: a later
 * request overwrites them. Once they are cleared, the service unsubscribes on its next delivery.
 */
package ru.pelraro.location.tracker.background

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
import ru.pelraro.common.data.FLPSettings
import ru.pelraro.common.data.LMSettings
import ru.pelraro.common.data.location.LocationResultEvent
import ru.pelraro.gpslib.initializer.IntentHelper
import ru.pelraro.location.tracker.LocationTracker
import ru.pelraro.location.tracker.mapTo
import ru.pelraro.location.tracker.mapToLocationRequest

class JobServiceBackgroundFusedLocationTracker(private val locationClient: FusedLocationProviderClient,
                                               private val intentHelper: IntentHelper,
                                               private val callbackExecutor: Executor): LocationCallback(), LocationTracker {
    /**
     * Set only by requestLocationUpdates, so calling removeLocationUpdates before any request does
     * nothing at all.
     */
    private var pendingIntent: PendingIntent? = null

    override fun removeLocationUpdates() {
        pendingIntent?.let {
            locationClient.removeLocationUpdates(it)
            // After these are cleared, any intent still queued finds no executor and takes the
            // unsubscribe-and-stop branch in onHandleWork instead of delivering.
            LocationUpdatesIntentService.resultListener = null
            LocationUpdatesIntentService.callbackExecutor = null
        }
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    override fun requestLocationUpdates(flpSettings: FLPSettings,
                                        locationManagerSettings: LMSettings,
                                        resultListener: (LocationResultEvent) -> Unit) {
        // Set before registering so that the first intent the service handles already has a
        // receiver.
        LocationUpdatesIntentService.resultListener = resultListener
        LocationUpdatesIntentService.callbackExecutor = callbackExecutor

        @Suppress("DEPRECATION")
        val locationRequest = LocationRequest.create().apply {
            priority = flpSettings.accuracy.mapToLocationRequest()
            interval = flpSettings.frequency
            maxWaitTime = flpSettings.latency
            // Int.MAX_VALUE puts no practical limit on the count, so updates continue until
            // removed.
            numUpdates = Int.MAX_VALUE
        }

        // Kept in the field so that removeLocationUpdates can unregister this exact PendingIntent.
        val pendingIntent = intentHelper.createPendingIntentService("GET_LOCATION_BACKGROUND", LocationUpdatesIntentService::class.java)
            .also {
                this.pendingIntent = it
            }

        locationClient.requestLocationUpdates(locationRequest, pendingIntent)
    }

    class LocationUpdatesIntentService: JobIntentService() {

        companion object {
            var callbackExecutor: Executor? = null

            var resultListener: ((LocationResultEvent) -> Unit)? = null
        }

        override fun onHandleWork(intent: Intent) {
            // An intent that carries no LocationResult gives null here and is skipped without any
            // effect.
            LocationResult.extractResult(intent)?.let { result ->
                callbackExecutor?.execute(FusedLocationDelivery(result)) ?: run {
                    // Получателя нет: отписываемся от обновлений и останавливаем сервис
                    val locationClient = LocationServices.getFusedLocationProviderClient(this)
                    // The tracker instance can't be reached from the service, so a PendingIntent
                    // is rebuilt here with the same action and service class used when
                    // registering.
                    val pendingIntent = IntentHelper(this).createPendingIntentService("GET_LOCATION_BACKGROUND", LocationUpdatesIntentService::class.java)
                    locationClient.removeLocationUpdates(pendingIntent).also {
                        stopSelf()
                    }
                }
            }
        }

        private class FusedLocationDelivery(private val result: LocationResult) : Runnable {
            override fun run() {
                // The listener is read when the Runnable runs, not when it is posted, so a result
                // is dropped if the listener is cleared in between.
                resultListener?.invoke(result.mapTo())
            }
        }
    }
}
