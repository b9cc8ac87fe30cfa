// Stand-in for the VK Connect SDK's com.vk.auth.main.DeviceIdPrefs: the sign-in library's device id kept in its own preferences.
package com.vk.auth.main

import android.content.Context
import com.vk.core.util.DeviceIdProvider

class DeviceIdPrefs(context: Context) : DeviceIdProvider.Storage {

    private val prefs = context.applicationContext.getSharedPreferences("vk_auth_device_id", Context.MODE_PRIVATE)

    override fun getDeviceId(): String? = prefs.getString(KEY_DEVICE_ID, null)

    override fun setDeviceId(deviceId: String) {
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
