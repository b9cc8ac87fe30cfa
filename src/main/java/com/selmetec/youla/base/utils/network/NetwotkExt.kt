/*
 * Labels the active connection as "wifi", a mobile generation or "none" for reporting, using the
 * subtype grouping defined here. The connection is first gated by the older NetworkInfo, and wifi
 * is then detected from NetworkCapabilities.
 */
package com.selmetec.youla.base.utils.network

import android.Manifest
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import com.selmetec.youla.base.utils.ktx.getConnectivityManager

val NetworkInfo.mobileNetworkType: MobileNetworkType
    get() = when (subtype) {
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN -> MobileNetworkType.EDGE

        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSDPA -> MobileNetworkType.HSPA
        TelephonyManager.NETWORK_TYPE_LTE -> MobileNetworkType.LTE
        else -> MobileNetworkType.NONE
    }

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@Suppress("DEPRECATION")
fun Context.getNetworkType(): String {
    val activeNetworkInfo = getConnectivityManager().activeNetworkInfo
    return when {
        activeNetworkInfo == null-> "none"
        !activeNetworkInfo.isConnected -> "none"
        else -> {
            // A failing capabilities lookup becomes null, so the result then comes from the
            // subtype mapping instead of the wifi check.
            val networkCapabilities = try {
                getConnectivityManager().getNetworkCapabilities(getConnectivityManager().activeNetwork)
            } catch (throwable: Throwable) {
                null
            }
            when {
                // Only a wifi transport short-circuits; otherwise the subtype decides, e.g. HSPAP
                // gives "3G" and LTE gives lowercase "lte", unlike "4G" in NetworkUtils.
                networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                else ->  when (activeNetworkInfo.mobileNetworkType) {
                    MobileNetworkType.EDGE -> "2G"
                    MobileNetworkType.HSPA -> "3G"
                    MobileNetworkType.LTE -> "lte"
                    else -> "none"
                }
            }
        }
    }
}
