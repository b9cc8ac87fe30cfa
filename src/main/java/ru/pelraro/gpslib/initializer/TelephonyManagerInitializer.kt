/*
 * Fetches the telephony system service through the App Startup Initializer contract, storing it in
 * telephonyManager as well as returning it.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context
import android.telephony.TelephonyManager
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class TelephonyManagerInitializer : Initializer<TelephonyManager> {
    override fun create(context: Context): TelephonyManager {
        // The service comes from the application context; a null result makes the non-null cast
        // throw.
        telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager
    }

    override fun dependencies() = listOf<Class<Initializer<*>>>().toMutableList()
}
