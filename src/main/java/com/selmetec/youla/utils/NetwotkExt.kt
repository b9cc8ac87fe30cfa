/*
 * Network helpers that parse an OkHttp response body as a JSON object and label the active
 * connection as wifi, 2G, 3G, lte or none. The label comes first from the active network's
 * transport, and then from the telephony network type for any connection that is not wifi.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import com.selmetec.youla.utils.ktx.connectivityManager

import okhttp3.Response

import org.json.JSONObject

/**
 * string() reads the whole body, which can be consumed only once, so a response can be parsed this
 * way only once; a body that is not JSON makes JSONObject throw.
 */
fun Response.getResp() = JSONObject(body!!.string())

fun Context.getNetworkType(): String {
    // If there is no active network info, or the network is not connected, the result is none.
    connectivityManager.activeNetworkInfo?.let { activeNetwork ->
        if (activeNetwork.isConnected) {
            var connectionType = "none"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and later the transport comes from NetworkCapabilities; if that result
                // is null, the wifi check is skipped and the code falls through to telephony.
                val netCap: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (netCap != null) {
                    if (netCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "wifi"
                    }
                }
            } else {
                if (connectivityManager.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                    return "wifi"
                }
            }
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Every connected network that is not wifi, ethernet included, is classified by the
            // telephony type, and a type not listed here keeps the value none.
            when (tm.networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> connectionType = "2G"
                TelephonyManager.NETWORK_TYPE_CDMA -> connectionType = "2G"
                TelephonyManager.NETWORK_TYPE_EDGE -> connectionType = "2G"
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_A -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_GPRS -> connectionType = "2G"
                TelephonyManager.NETWORK_TYPE_HSDPA -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_HSPA -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_HSUPA -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_UMTS -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_EHRPD -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_B -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_HSPAP -> connectionType = "3G"
                TelephonyManager.NETWORK_TYPE_IDEN -> connectionType = "2G"
                TelephonyManager.NETWORK_TYPE_LTE -> connectionType = "lte"
            }
            return connectionType
        } else {
            return "none"
        }
    }
    return "none"
}
