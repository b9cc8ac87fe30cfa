/*
 * Answers questions about the device's current active network through the system connectivity
 * service, which every method looks up again on each call. isOnline and getNetworkClass read the
 * older NetworkInfo of the active network, while the two Context extensions check the transports
 * of its NetworkCapabilities through one shared helper. Callers need the network-state permission.
 */
package com.selmetec.youla.base.utils.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission
import kotlin.jvm.JvmStatic

object NetworkUtils {
    private

    fun getConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @Suppress("DEPRECATION")
    private fun hasActiveNetworkTransport(context: Context, networkType: Int): Boolean =
        try {
            val connectivityManager = getConnectivityManager(context)
            val networkCapabilities = connectivityManager
                .getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities?.hasTransport(networkType) ?: false
        } catch (ignored: Throwable) {
            false
        }

    @JvmStatic
    @Suppress("DEPRECATION")
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun isOnline(context: Context): Boolean {
        // True only when an active network exists and reports itself connected.
        return getConnectivityManager(context).activeNetworkInfo
            ?.isConnected == true
    }

    @Suppress("DEPRECATION")
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun getNetworkClass(context: Context): String =
        getConnectivityManager(context).activeNetworkInfo?.takeIf(NetworkInfo::isConnected)?.run {
            when {
                type == ConnectivityManager.TYPE_WIFI -> "WIFI"
                type == ConnectivityManager.TYPE_MOBILE -> when (mobileNetworkType) {
                    MobileNetworkType.EDGE -> "2G"
                    MobileNetworkType.HSPA -> "3G"
                    MobileNetworkType.LTE -> "4G"
                    else -> "MOBILE ?"
                }
                else -> "?"
            }
        } ?: "-"

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun Context.isActiveNetworkConnectionWifi() =
        hasActiveNetworkTransport(this, NetworkCapabilities.TRANSPORT_WIFI)

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun Context.isActiveNetworkVpn() =
        hasActiveNetworkTransport(this, NetworkCapabilities.TRANSPORT_VPN)
}
