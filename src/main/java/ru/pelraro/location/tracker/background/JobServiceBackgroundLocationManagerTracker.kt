/*
 * Delivers LocationManager updates to a caller's listener through a PendingIntent that starts a
 * JobIntentService. requestLocationUpdates picks the best enabled provider with fine accuracy and
 * fills the service's companion object with the listener and executor. It then registers the
 * PendingIntent with the minimum time and distance from LMSettings. The service reads the single
 * Location from the intent extras, wraps it in a one-element LocationResultEvent.LocationResult
 * and posts it on the executor. When the companion has no executor, the service unregisters itself
 * and stops.
 */
package ru.pelraro.location.tracker.background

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
import ru.pelraro.common.data.FLPSettings
import ru.pelraro.common.data.LMSettings
import ru.pelraro.common.data.location.LocationResultEvent
import ru.pelraro.gpslib.initializer.IntentHelper
import ru.pelraro.location.tracker.LocationTracker
import ru.pelraro.location.tracker.mapTo

class JobServiceBackgroundLocationManagerTracker(private val locationManager: LocationManager,
                                                 private val intentHelper: IntentHelper,
                                                 private val callbackExecutor: Executor) : LocationTracker {
    /**
     * Stays null if no request was made or if no enabled provider was found.
     */
    private var pendingIntent: PendingIntent? = null

    override fun removeLocationUpdates() {
        pendingIntent?.let {
            locationManager.removeUpdates(it)
        }
        // Cleared even when no PendingIntent exists, so a service that is still receiving intents
        // will unsubscribe on its next delivery.
        LocationManagerUpdatesIntentService.callbackExecutor = null
        LocationManagerUpdatesIntentService.resultListener = null
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    override fun requestLocationUpdates(flpSettings: FLPSettings,
                                        locationManagerSettings: LMSettings,
                                        resultListener: (LocationResultEvent) -> Unit) {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
        }

        // Only enabled providers are considered. A null result is turned into an empty name,
        // and no updates are requested then.
        val provider: String = locationManager.getBestProvider(criteria, true).orEmpty()
        // Returning here leaves the listener and executor as they were and keeps any earlier
        // PendingIntent in the field.
        if (provider.isEmpty()) return

        val broadcastIntent = intentHelper.createPendingIntentService("GET_LOCATION_BACKGROUND", LocationManagerUpdatesIntentService::class.java)
            .also {
                pendingIntent = it
            }

        // Set only after a provider has been found, so a failed request never installs the
        // listener.
        LocationManagerUpdatesIntentService.callbackExecutor = callbackExecutor
        LocationManagerUpdatesIntentService.resultListener = resultListener
        // minTime is in milliseconds and minDistance in meters; for example, 5000 and 10 give at
        // most one update every 5 s, and only after a 10 m move.
        locationManager.requestLocationUpdates(provider,
            locationManagerSettings.minTime.toLong(), locationManagerSettings.minDistance.toFloat(), broadcastIntent)
    }

    class LocationManagerUpdatesIntentService: JobIntentService() {

        companion object {
            var callbackExecutor: Executor? = null

            var resultListener: ((LocationResultEvent) -> Unit)? = null
        }

        override fun onHandleWork(intent: Intent) {
            // Only intents with the registering action and a location extra are handled, so
            // intents from the same provider that carry other extras are ignored.
            if (intent.action == "GET_LOCATION_BACKGROUND" && intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                (intent.extras?.get(LocationManager.KEY_LOCATION_CHANGED) as? Location)?.let { result ->
                    callbackExecutor?.execute(ManagerLocationDelivery(result)) ?: run {
                        // Получателя нет: отписываемся от обновлений и останавливаем сервис
                        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // Rebuilt with the same action and service class as at registration,
                        // because the tracker's own PendingIntent can't be reached from here.
                        val pendingIntent = IntentHelper(this).createPendingIntentService("GET_LOCATION_BACKGROUND", LocationManagerUpdatesIntentService::class.java)
                        locationManager.removeUpdates(pendingIntent).also {
                            stopSelf()
                        }
                    }

                }
            }
        }

        private class ManagerLocationDelivery(private val result: Location) : Runnable {
            override fun run() {
                // LocationManager sends one Location per intent, so the event always holds a
                // one-element list.
                resultListener?.invoke(LocationResultEvent.LocationResult(locations = listOf(result.mapTo())))
            }
        }
    }
}
