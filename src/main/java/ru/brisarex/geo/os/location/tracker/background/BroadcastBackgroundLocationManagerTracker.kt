/*
 * Delivers location updates from the platform LocationManager to a caller's callback through a
 * broadcast PendingIntent. requestLocationUpdates picks the best enabled fine-accuracy provider
 * and stores the executor and callback in the nested receiver's companion fields. It then
 * registers the PendingIntent with the LMSettings time and distance thresholds. The receiver
 * forwards each single Location to the callback on that executor, wrapped as a one-item result,
 * and cancels the registration itself when no executor is stored. removeLocationUpdates
 * unregisters and clears both fields.
 */
package ru.brisarex.geo.os.location.tracker.background

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager

import androidx.annotation.RequiresPermission

import java.util.concurrent.Executor

import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.location.LocationResultEvent
import ru.brisarex.geo.location.tracker.LocationTracker
import ru.brisarex.geo.logger.Logger
import ru.brisarex.geo.os.location.tracker.LocationMapper
import ru.pelraro.gpslib.initializer.IntentHelper

class BroadcastBackgroundLocationManagerTracker(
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

        // With enabledOnly set to true, only enabled providers are considered. If none matches,
        // getBestProvider returns null and orEmpty turns that into an empty string. The method
        // then logs and returns before pendingIntent, the receiver fields or any registration are
        // touched.
        val provider = locationManager
            .getBestProvider(
                Criteria().apply { accuracy = Criteria.ACCURACY_FINE },
                true
            ).orEmpty()
        if (provider.isEmpty()) {
            logger.log("BroadcastBackgroundLocationManagerTracker: provider is empty!")
            return
        }

        pendingIntent = intentHelper.createPendingIntentBroadcast(
            LocationManagerUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES,
            LocationManagerUpdatesBroadcastReceiver::class.java
        )
        LocationManagerUpdatesBroadcastReceiver.callbackExecutor = executor
        LocationManagerUpdatesBroadcastReceiver.callback = callback

        try {
            // minTime goes in as milliseconds and minDistance as metres. For example, 5000 and 10
            // ask for fixes no closer than five seconds and ten metres apart.
            locationManager.requestLocationUpdates(
                provider,
                lmSettings.minTime.toLong(),
                lmSettings.minDistance.toFloat(),
                pendingIntent!!
            )
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException, such as one for a provider name the manager does not
            // know, is logged and not rethrown, so the caller sees a normal return.
            logger.log("BroadcastBackgroundLocationManagerTracker: error $e")
        }
    }

    override fun removeLocationUpdates() {
        pendingIntent?.let {
            locationManager.removeUpdates(it)
        }
        LocationManagerUpdatesBroadcastReceiver.callbackExecutor = null
        LocationManagerUpdatesBroadcastReceiver.callback = null
    }

    class LocationManagerUpdatesBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            // LocationManager also sends provider enable and disable notices through the same
            // PendingIntent without KEY_LOCATION_CHANGED. This check drops those, so only location
            // fixes reach dispatch.
            if (intent.action != ACTION_PROCESS_UPDATES || !intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                return
            }
            // It is read once so that the null check and execute use the same value.
            val receiverExecutor = callbackExecutor
            if (receiverExecutor != null) {
                receiverExecutor.execute {
                    dispatchLocation(intent)
                }
            } else {
                // No tracker is alive in this process: stop the orphaned updates
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .removeUpdates(
                        IntentHelper(context).createPendingIntentBroadcast(
                            ACTION_PROCESS_UPDATES,
                            LocationManagerUpdatesBroadcastReceiver::class.java
                        )
                    )
            }
        }

        companion object {
            const val ACTION_PROCESS_UPDATES = "GET_LOCATION_BACKGROUND_BROADCAST"

            @JvmField
            var callbackExecutor: Executor? = null

            @JvmField
            var callback: ((LocationResultEvent) -> Unit)? = null

            private fun dispatchLocation(intent: Intent) {
                // The extra is read untyped and cast to Location. Each broadcast carries one fix,
                // so the callback gets a one-element list.
                val location = intent.extras?.get(
                    LocationManager.KEY_LOCATION_CHANGED
                )
                if (location != null) {
                    if (callback != null) {
                        callback?.invoke(
                            LocationResultEvent.LocationResult(
                                locations = listOf(
                                    LocationMapper.map(
                                        location as Location
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
