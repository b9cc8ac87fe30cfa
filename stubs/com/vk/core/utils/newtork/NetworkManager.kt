// Stand-in for the VK core SDK's com.vk.core.utils.newtork.NetworkManager: whether the device has an active network.
package com.vk.core.utils.newtork

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.vk.core.util.AppContextHolder

object NetworkManager {

    /** True when the active network has internet; also true when no context is known yet. */
    val isConnected: Boolean
        get() {
            val context = runCatching { AppContextHolder.context }.getOrNull() ?: return true
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
