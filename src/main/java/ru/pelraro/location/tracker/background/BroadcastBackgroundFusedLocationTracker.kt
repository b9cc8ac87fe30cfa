/*
 * Requests fused location updates that arrive as broadcasts to LocationUpdatesBroadcastReceiver
 * through a PendingIntent, so they can be delivered while the app is in the background. The
 * system, not the tracker, creates the receiver, so the tracker hands it the executor and callback
 * through static companion fields. removeLocationUpdates unregisters the PendingIntent and clears
 * those fields. A broadcast that arrives while no executor is set makes the receiver remove the
 * registration itself.
 */
package ru.pelraro.location.tracker.background

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import ru.pelraro.common.data.FLPSettings
import ru.pelraro.common.data.LMSettings
import ru.pelraro.common.data.location.LocationResultEvent
import ru.pelraro.gpslib.initializer.IntentHelper
import ru.pelraro.location.tracker.LocationTracker
import ru.pelraro.location.tracker.toLocationResultEvent
import ru.pelraro.location.tracker.toPriority
import java.util.concurrent.Executor

class BroadcastBackgroundFusedLocationTracker(
    private val locationClient: FusedLocationProviderClient,
    private val intentHelper: IntentHelper,
    private val callbackExecutor: Executor
) : LocationCallback(), LocationTracker {

    companion object {

        private const val BACKGROUND_LOCATION_MONITOR_BROADCAST = "GET_LOCATION_BACKGROUND_BROADCAST"
    }

    /**
     * Kept so that removeLocationUpdates can unregister exactly the PendingIntent that was
     * registered; it stays null until updates are requested.
     */
    private var pendingIntent: PendingIntent? = null

    override fun removeLocationUpdates() {
        pendingIntent?.also {
            locationClient.removeLocationUpdates(it)
        }
        LocationUpdatesBroadcastReceiver.receiverExecutor = null
        LocationUpdatesBroadcastReceiver.receiverCallback = null
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun requestLocationUpdates(
        flpSettings: FLPSettings,
        lmSettings: LMSettings,
        callback: (LocationResultEvent) -> Unit
    ) {
        // interval is the desired update period, maxWaitTime lets the provider batch results up to
        // that delay, and numUpdates at Int.MAX_VALUE puts no limit on the count.
        val locationRequest = LocationRequest.create().apply {
            priority = flpSettings.accuracy.toPriority()
            interval = flpSettings.frequency
            maxWaitTime = flpSettings.latency
            numUpdates = Int.MAX_VALUE
        }
        // Set before the request so that the first broadcast already finds the executor and
        // callback.
        LocationUpdatesBroadcastReceiver.receiverExecutor = callbackExecutor
        LocationUpdatesBroadcastReceiver.receiverCallback = callback
        val updatesIntent = intentHelper.createPendingIntentBroadcast(
            BACKGROUND_LOCATION_MONITOR_BROADCAST,
            LocationUpdatesBroadcastReceiver::class.java
        )
        pendingIntent = updatesIntent
        locationClient.requestLocationUpdates(locationRequest, updatesIntent)
    }

    class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

        companion object {

            /**
             * Shared by every receiver instance in the process; null means no tracker currently
             * wants results.
             */
            var receiverExecutor: Executor? = null

            var receiverCallback: ((LocationResultEvent) -> Unit)? = null
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action != BACKGROUND_LOCATION_MONITOR_BROADCAST) return
            // Read once into a local so that the null check and the execute call see the same
            // value even if removeLocationUpdates runs concurrently.
            val receiverExecutor = receiverExecutor
            if (receiverExecutor != null) {
                receiverExecutor.execute {
                    // extractResult returns null for an intent without a location result, and then
                    // nothing is delivered; the callback is read when the task runs and is skipped
                    // if it was cleared meanwhile.
                    LocationResult.extractResult(intent)?.also {
                        receiverCallback?.invoke(it.toLocationResultEvent())
                    }
                }
            } else {
                // No tracker is active in this process, so unregister the updates
                LocationServices
                    .getFusedLocationProviderClient(context!!)
                    .removeLocationUpdates(
                        IntentHelper(context).createPendingIntentBroadcast(
                            BACKGROUND_LOCATION_MONITOR_BROADCAST,
                            LocationUpdatesBroadcastReceiver::class.java
                        )
                    )
            }
        }
    }
}
