/*
 * True only when an active network exists and reports that it is connected.
 */
package ru.am.kutils

import android.content.Context

fun Context.isNetworkAvailable(): Boolean {
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
