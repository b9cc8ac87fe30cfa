/*
 * Delivers fused-provider location updates to a caller's callback through a broadcast
 * PendingIntent rather than an in-process listener. requestLocationUpdates stores the executor and
 * callback in the nested receiver's companion fields and then registers the PendingIntent. The
 * receiver unpacks each broadcast and hands the mapped result to the callback on that executor.
 * removeLocationUpdates unregisters and clears both fields. The fields are process-wide, so the
 * latest request from any instance decides where results go.
 */
package ru.brisarex.geo.os.location.tracker.background

import android.Manifest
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

import java.util.concurrent.Executor

import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.location.LocationResultEvent
import ru.brisarex.geo.location.tracker.LocationTracker
import ru.brisarex.geo.os.location.tracker.LocationMapper
import ru.pelraro.gpslib.initializer.IntentHelper

class BroadcastBackgroundFusedLocationTracker(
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
        // When maxWaitTime exceeds interval the provider may batch fixes. For example, interval 10
        // 000 ms with maxWaitTime 60 000 ms lets one broadcast carry about six locations, and they
        // reach the callback as a single call.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationMapper.map(flpSettings.accuracy)
            interval = flpSettings.frequency
            maxWaitTime = flpSettings.latency
            numUpdates = Integer.MAX_VALUE //requests continuous updates
        }
        // These are stored before registering, so the first broadcast already finds an executor.
        // Otherwise it would be treated as orphaned and the updates would be cancelled.
        LocationUpdatesBroadcastReceiver.callbackExecutor = executor
        LocationUpdatesBroadcastReceiver.callback = callback

        pendingIntent = intentHelper.createPendingIntentBroadcast(
            LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES,
            LocationUpdatesBroadcastReceiver::class.java
        )

        locationClient.requestLocationUpdates(locationRequest, pendingIntent!!)
    }

    /**
     * Does nothing if updates were never requested.
     */
    override fun removeLocationUpdates() {
        pendingIntent?.let {
            locationClient.removeLocationUpdates(it)
        }
        // With the executor cleared, any later broadcast makes the receiver cancel the
        // registration itself.
        LocationUpdatesBroadcastReceiver.callbackExecutor = null
        LocationUpdatesBroadcastReceiver.callback = null
    }

    class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == ACTION_PROCESS_UPDATES) {
                // It is read once into a local so that the null check and execute see the same
                // value, even if removeLocationUpdates clears the field in between.
                val receiverExecutor = callbackExecutor
                if (receiverExecutor != null) {
                    receiverExecutor.execute {
                        dispatchLocation(intent)
                    }
                } else {
                    // No tracker is alive in this process: stop the orphaned updates
                    LocationServices.getFusedLocationProviderClient(context)
                        .removeLocationUpdates(
                            IntentHelper(context).createPendingIntentBroadcast(
                                ACTION_PROCESS_UPDATES,
                                LocationUpdatesBroadcastReceiver::class.java
                            )
                        )
                }
            }
        }

        companion object {

            const val ACTION_PROCESS_UPDATES = "GET_LOCATION_BACKGROUND_BROADCAST"

            @JvmField
            var callbackExecutor: Executor? = null

            @JvmField
            var callback: ((LocationResultEvent) -> Unit)? = null

            private fun dispatchLocation(intent: Intent) {
                // Intents without a location result give null and are dropped. The callback is
                // read again here, so a result that runs after removal is discarded.
                LocationResult.extractResult(intent)?.let {
                    val callback = this.callback
                    if (callback != null) {
                        callback(LocationMapper.map(it))
                    }
                }
            }
        }
    }
}
