/*
 * Fetches the Wi-Fi system service through the App Startup Initializer contract, storing it in
 * wifiManager as well as returning it.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context
import android.net.wifi.WifiManager
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class WifiManagerInitializer : Initializer<WifiManager> {
    override fun create(context: Context): WifiManager {
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies() = listOf<Class<Initializer<*>>>().toMutableList()
}
