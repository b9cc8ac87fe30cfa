// Stand-in for the VK core SDK's com.vk.core.util.DeviceIdProvider: a random install id kept in the app's preferences (or in the storage given to init).
package com.vk.core.util

import android.content.Context
import java.util.UUID

object DeviceIdProvider {

    /** Where the id is kept. */
    interface Storage {
        fun getDeviceId(): String?

        fun setDeviceId(deviceId: String)
    }

    @Volatile
    private var deviceId: String? = null

    @Volatile
    private var storage: Storage? = null

    /** Keeps the id in [storage] from now on; an id already read stays until the storage holds another. */
    @JvmStatic
    @Synchronized
    fun init(storage: Storage) {
        this.storage = storage
        storage.getDeviceId()?.let { deviceId = it }
    }

    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String = deviceId ?: run {
        val storage = storage
        val id = if (storage != null) {
            storage.getDeviceId() ?: UUID.randomUUID().toString().also(storage::setDeviceId)
        } else {
            val prefs = context.applicationContext.getSharedPreferences("vk_device_id", Context.MODE_PRIVATE)
            prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("device_id", it).apply()
            }
        }
        deviceId = id
        id
    }
}
