// Stand-in for the location library's foreground fused-provider tracker (not in the tree copy); built like its background tracker, with callbacks on the given looper.
package ru.pelraro.location.tracker

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import ru.pelraro.common.data.FLPSettings
import ru.pelraro.common.data.LMSettings
import ru.pelraro.common.data.location.LocationResultEvent
import java.util.concurrent.Executor

/**
 * Asks the fused provider for updates while the app is in the foreground; each result is handed
 * to the callback on callbackExecutor. A new request replaces the previous one.
 */
class ForegroundFusedLocationTracker(
    private val locationClient: FusedLocationProviderClient,
    private val looper: Looper,
    private val callbackExecutor: Executor
) : LocationCallback(), LocationTracker {

    @Volatile
    private var callback: ((LocationResultEvent) -> Unit)? = null

    override fun removeLocationUpdates() {
        callback = null
        locationClient.removeLocationUpdates(this)
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun requestLocationUpdates(
        flpSettings: FLPSettings,
        lmSettings: LMSettings,
        callback: (LocationResultEvent) -> Unit
    ) {
        val locationRequest = LocationRequest.create().apply {
            priority = flpSettings.accuracy.toPriority()
            interval = flpSettings.frequency
            maxWaitTime = flpSettings.latency
        }
        locationClient.removeLocationUpdates(this)
        this.callback = callback
        locationClient.requestLocationUpdates(locationRequest, this, looper)
    }

    override fun onLocationResult(result: LocationResult) {
        val event = result.toLocationResultEvent()
        callbackExecutor.execute { callback?.invoke(event) }
    }
}
