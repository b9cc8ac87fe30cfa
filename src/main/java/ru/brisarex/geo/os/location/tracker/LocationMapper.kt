/*
 * Converts fused-location results and platform Location objects into the tracker's LocationEntity,
 * and the tracker's accuracy levels into fused-location priority constants. A LocationResult is
 * mapped item by item through the Location overload, which keeps the order and count of its
 * locations.
 */
package ru.brisarex.geo.os.location.tracker

import android.location.Location
import android.os.Build
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import ru.brisarex.geo.data.location.Accuracy
import ru.brisarex.geo.data.location.LocationEntity
import ru.brisarex.geo.data.location.LocationResultEvent

/**
 * Turns platform and fused-location types into the tracker's own.
 */
object LocationMapper {

    /** The fused-location priority for an accuracy. */
    @Suppress("DEPRECATION")
    fun map(accuracy: Accuracy): Int = when (accuracy) {
        // This when has no else branch, so an Accuracy value added later will not compile until it
        // is mapped here.
        Accuracy.HIGH -> LocationRequest.PRIORITY_HIGH_ACCURACY
        Accuracy.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        Accuracy.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
        Accuracy.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
    }

    /** All locations of a fused-location result. */
    fun map(result: LocationResult): LocationResultEvent =
        LocationResultEvent.LocationResult(locations = result.locations.map { map(it) })

    /** One location; accuracies the device does not report are 0. */
    fun map(location: Location): LocationEntity {
        // Bearing, speed and vertical accuracies exist only from API 26 (O); below that they are
        // 0, and the has-checks also give 0 when a fix lacks the value.
        val newer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        // Horizontal accuracy needs no version check; Location reports 0 when the fix has none.
        return LocationEntity(
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude,
            speed = location.speed,
            bearing = location.bearing,
            bearingAccuracy = if (newer && location.hasBearingAccuracy()) location.bearingAccuracyDegrees else 0f,
            speedAccuracy = if (newer && location.hasSpeedAccuracy()) location.speedAccuracyMetersPerSecond else 0f,
            verticalAccuracy = if (newer && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else 0f,
            horizontalAccuracy = location.accuracy,
            time = location.time
        )
    }
}
