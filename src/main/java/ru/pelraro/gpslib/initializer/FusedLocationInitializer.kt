/*
 * Runs under androidx.startup. It obtains the Fused Location Provider client and publishes it to
 * the module-wide locationProviderClient for other code to use.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * Initializer of [com.google.android.gms.location.FusedLocationProviderClient]
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class FusedLocationInitializer : Initializer<FusedLocationProviderClient> {
    override fun create(context: Context): FusedLocationProviderClient {
        // Stored in the lateinit global. Reading that global before this runs throws
        // UninitializedPropertyAccessException.
        locationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        return locationProviderClient
    }

    /**
     * With no dependencies, startup may run this in any order relative to the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
