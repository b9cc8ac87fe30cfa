// Stand-in for the calls SDK's helpers (ru.ok.android.webrtc.utils.MiscHelper): the current network type as a name.
package ru.ok.android.webrtc.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

object MiscHelper {
    @JvmStatic
    fun getNetworkType(connectivityManager: ConnectivityManager, telephonyManager: TelephonyManager): String {
        val caps = try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        } catch (e: SecurityException) {
            null
        } ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }
}
