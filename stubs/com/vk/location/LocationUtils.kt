// Stand-in for the maker's location helper (com.vk.location.LocationUtils): reads the device's location through Android's LocationManager.
package com.vk.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

object LocationUtils {

    private fun manager(context: Context): LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    fun hasLocationPermission(context: Context): Boolean =
        context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isLocationServicesAvailable(context: Context): Boolean = manager(context) != null

    fun isLocationEnabled(context: Context): Boolean {
        val lm = manager(context) ?: return false
        return if (Build.VERSION.SDK_INT >= 28) lm.isLocationEnabled
        else lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun canAccessLocation(context: Context): Boolean = hasLocationPermission(context) && isLocationEnabled(context)

    /** Opens the system's location settings so that the user can turn location on. */
    fun requestTurnOnDeviceLocation(activity: Activity) {
        runCatching { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
    }

    /** The freshest last known fix of all providers; throws when there is none or no permission. */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocationSync(context: Context): Location {
        check(hasLocationPermission(context)) { "No location permission" }
        val lm = manager(context) ?: error("No location service")
        return lm.getProviders(true).mapNotNull { runCatching { lm.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time } ?: error("No known location")
    }

    fun getLastKnownLocation(context: Context): Observable<Location> =
        Observable.fromCallable { getLastKnownLocationSync(context) }

    /** One fresh fix from the GPS provider (the network one when GPS is off). */
    @SuppressLint("MissingPermission")
    fun getCurrentLocationHighAccuracy(context: Context?): Observable<Location> = Observable.create<Location> { emitter ->
        val ctx = context ?: return@create emitter.onError(IllegalStateException("No context"))
        val lm = manager(ctx)
        if (lm == null || !hasLocationPermission(ctx)) return@create emitter.onError(IllegalStateException("No location access"))
        val provider = if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val listener = android.location.LocationListener { location ->
            emitter.onNext(location)
            emitter.onComplete()
        }
        @Suppress("DEPRECATION")
        lm.requestSingleUpdate(provider, listener, Looper.getMainLooper())
        emitter.setCancellable { lm.removeUpdates(listener) }
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** A fresh fix if one comes within [millis], else the last known one. */
    fun getCurrentLocationHighAccuracyFast(context: Context?, millis: Long): Observable<Location> =
        getCurrentLocationHighAccuracy(context)
            .timeout(millis, TimeUnit.MILLISECONDS, Observable.defer {
                if (context == null) Observable.error(IllegalStateException("No context")) else getLastKnownLocation(context)
            })

    /** As [getCurrentLocationHighAccuracyFast], failing at once when location is off or not allowed. */
    fun getCurrentLocationHighAccuracyFastWithCheck(context: Context, millis: Long): Observable<Location> =
        if (!canAccessLocation(context)) Observable.error(IllegalStateException("Location is not available"))
        else getCurrentLocationHighAccuracyFast(context, millis)
}
