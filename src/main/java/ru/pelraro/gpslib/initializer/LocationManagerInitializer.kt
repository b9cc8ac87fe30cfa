/*
 * Fetches the location system service through the App Startup Initializer contract, storing it in
 * locationManager as well as returning it.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context
import android.location.LocationManager
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class LocationManagerInitializer : Initializer<LocationManager> {
    override fun create(context: Context): LocationManager {
        // The passed context is used as is; a null service makes the non-null cast throw.
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies() = listOf<Class<Initializer<*>>>().toMutableList()
}
