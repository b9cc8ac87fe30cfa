// Stand-in for the VK core SDK's com.vk.core.util.DeviceIdProvider: a random install id kept in the app's preferences.
package com.vk.core.util

import android.content.Context
import java.util.UUID

object DeviceIdProvider {

    @Volatile
    private var deviceId: String? = null

    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String = deviceId ?: run {
        val prefs = context.applicationContext.getSharedPreferences("vk_device_id", Context.MODE_PRIVATE)
        val id = prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
        deviceId = id
        id
    }
}
