/*
 * Requests platform LocationManager updates from the best enabled provider for fine accuracy and
 * has them broadcast through a PendingIntent to LocationManagerUpdatesBroadcastReceiver, which
 * wraps each single Location into a LocationResultEvent. The system creates receiver instances, so
 * the tracker hands them the executor and callback through static companion fields.
 * removeLocationUpdates unregisters the PendingIntent and clears those fields. A broadcast that
 * arrives with no executor set makes the receiver unregister the updates itself.
 */
package ru.pelraro.location.tracker.background

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import ru.pelraro.common.data.FLPSettings
import ru.pelraro.common.data.LMSettings
import ru.pelraro.common.data.location.LocationResultEvent
import ru.pelraro.gpslib.initializer.IntentHelper
import ru.pelraro.location.tracker.LocationTracker
import ru.pelraro.location.tracker.toLocationEvent
import java.util.concurrent.Executor

class BroadcastBackgroundLocationManagerTracker(
    private val locationManager: LocationManager,
    private val intentHelper: IntentHelper,
    private val callbackExecutor: Executor
) : LocationTracker {

    companion object {

        private const val BACKGROUND_LOCATION_MONITOR_BROADCAST = "GET_LOCATION_BACKGROUND_BROADCAST"
    }

    /**
     * Holds the PendingIntent from the latest request so that removeLocationUpdates can pass the
     * same one to removeUpdates.
     */
    private var pendingIntent: PendingIntent? = null

    override fun removeLocationUpdates() {
        pendingIntent?.also {
            locationManager.removeUpdates(it)
        }
        LocationManagerUpdatesBroadcastReceiver.receiverExecutor = null
        LocationManagerUpdatesBroadcastReceiver.receiverCallback = null
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun requestLocationUpdates(
        flpSettings: FLPSettings,
        lmSettings: LMSettings,
        callback: (LocationResultEvent) -> Unit
    ) {
        // Only fine accuracy is set, so getBestProvider chooses among providers that can meet it.
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
        }
        pendingIntent = intentHelper.createPendingIntentBroadcast(
            BACKGROUND_LOCATION_MONITOR_BROADCAST,
            LocationManagerUpdatesBroadcastReceiver::class.java
        )
        // These are set before the provider lookup, so they stay set even when no provider is
        // found and nothing is requested.
        LocationManagerUpdatesBroadcastReceiver.receiverExecutor = callbackExecutor
        LocationManagerUpdatesBroadcastReceiver.receiverCallback = callback
        // getBestProvider with enabledOnly true returns null when no matching provider is enabled,
        // and no updates are requested then.
        val provider = locationManager.getBestProvider(criteria, true) ?: return
        // LocationManager takes minTime in milliseconds as a Long and minDistance in metres as a
        // Float.
        locationManager.requestLocationUpdates(
            provider,
            lmSettings.minTime.toLong(),
            lmSettings.minDistance.toFloat(),
            pendingIntent
        )
    }

    class LocationManagerUpdatesBroadcastReceiver : BroadcastReceiver() {

        companion object {

            /**
             * Shared by every receiver instance in the process; null means no tracker is waiting
             * for results.
             */
            var receiverExecutor: Executor? = null

            var receiverCallback: ((LocationResultEvent) -> Unit)? = null
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // LocationManager puts a single fix under the "location" extra, the value of
            // LocationManager.KEY_LOCATION_CHANGED, so broadcasts without it, such as provider
            // status changes, are dropped.
            if (intent == null || intent.action != BACKGROUND_LOCATION_MONITOR_BROADCAST || !intent.hasExtra(
                    "location"
                )
            ) return
            // Copied into a local so that the null check and the execute call see the same value
            // even if removeLocationUpdates runs concurrently.
            val receiverExecutor = receiverExecutor
            if (receiverExecutor != null) {
                receiverExecutor.execute {
                    intent.extras?.get("location")
                        ?.also {
                            // Each broadcast carries one fix, so the delivered event always holds
                            // a one-element list.
                            receiverCallback?.invoke(
                                LocationResultEvent.LocationResult(
                                    locations = listOf((it as Location).toLocationEvent())
                                )
                            )
                        }
                }
            } else {
                // No tracker is active in this process, so unregister the updates
                val locationManager =
                    context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The PendingIntent is built from the same action and receiver class that
                // requestLocationUpdates passes to IntentHelper, so removeUpdates targets that
                // earlier registration.
                locationManager.removeUpdates(
                    IntentHelper(context).createPendingIntentBroadcast(
                        BACKGROUND_LOCATION_MONITOR_BROADCAST,
                        LocationManagerUpdatesBroadcastReceiver::class.java
                    )
                )
            }
        }
    }
}
