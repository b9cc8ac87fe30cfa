/*
 * Wraps Google Play services fused location updates in an RxJava Observable. Subscribing registers
 * a callback that forwards each LocationResult to the subscriber on the given looper, and
 * disposing the subscription unregisters it. The stream only emits onNext and never completes by
 * itself.
 */
package com.selmetec.youla.location

import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Location permission is not checked here, so callers must hold it before subscribing.
 */
@SuppressLint("MissingPermission")
fun FusedLocationProviderClient.startLocationUpdates(
    locationRequest: LocationRequest,
    looper: Looper
): Observable<LocationResult> = Observable.create { emitter ->
    requestUpdates(this, locationRequest, looper, emitter)
}

private fun LocationCallback.removeUpdates(client: FusedLocationProviderClient) {
    client.removeLocationUpdates(this)
}

private fun requestUpdates(
    client: FusedLocationProviderClient,
    request: LocationRequest,
    looper: Looper,
    emitter: ObservableEmitter<LocationResult>
) {
    val locationCallback = object : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            emitter.onNext(result)
        }
    }
    // Set up before requesting updates, so that disposing the subscription removes this exact
    // callback instance.
    emitter.setCancellable { locationCallback.removeUpdates(client) }
    client.requestLocationUpdates(request, locationCallback, looper)
}
