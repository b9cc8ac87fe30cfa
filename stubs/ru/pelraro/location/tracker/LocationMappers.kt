// Stand-in for the location library's tracker mappers (accuracy to request priority, platform fixes to its location events); not in the tree copy.
package ru.pelraro.location.tracker

import android.location.Location
import android.os.Build
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import ru.pelraro.common.data.location.Accuracy
import ru.pelraro.common.data.location.LocationEntity
import ru.pelraro.common.data.location.LocationResultEvent

/**
 * The fused-provider priority for an accuracy setting.
 */
fun Accuracy.toPriority(): Int = when (this) {
    Accuracy.HIGH -> LocationRequest.PRIORITY_HIGH_ACCURACY
    Accuracy.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    Accuracy.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
    Accuracy.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
}

fun Accuracy.mapToLocationRequest(): Int = toPriority()

/**
 * One platform fix as the library's location entity; the accuracies Android reports only from
 * API 26 are 0 before it.
 */
fun Location.toLocationEvent(): LocationEntity {
    val api26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    return LocationEntity(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        speed = speed,
        bearing = bearing,
        bearingAccuracy = if (api26) bearingAccuracyDegrees else 0f,
        speedAccuracy = if (api26) speedAccuracyMetersPerSecond else 0f,
        verticalAccuracy = if (api26) verticalAccuracyMeters else 0f,
        horizontalAccuracy = accuracy,
        time = time
    )
}

fun Location.mapTo(): LocationEntity = toLocationEvent()

/**
 * Every fix of a fused result, oldest first, as one LocationResult event.
 */
fun LocationResult.toLocationResultEvent(): LocationResultEvent =
    LocationResultEvent.LocationResult(locations = locations.map { it.toLocationEvent() })

fun LocationResult.mapTo(): LocationResultEvent = toLocationResultEvent()
