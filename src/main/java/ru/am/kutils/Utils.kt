package ru.am.kutils

import android.content.Context

fun isNetworkAvailable(context: Context): Boolean {
    val activeNetworkInfo = getConnectivityManager(context).activeNetworkInfo
    // Null means no active network; a present network may still be not connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
