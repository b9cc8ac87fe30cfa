// Stand-in for the maker's SuperApp SDK base of the advertising-id providers (com.vk.superapp.api.analytics.VkBaseDeviceIdProvider), from its
// subclasses and SuperappDeviceIdProvider: reads the id once on a worker thread and keeps it in the app's preferences.
package com.vk.superapp.api.analytics

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.vk.superapp.core.vendor.SuperappDeviceIdProvider

abstract class VkBaseDeviceIdProvider : SuperappDeviceIdProvider {

    protected abstract val deviceIdLogTag: String
    protected abstract val deviceIdPreferenceKey: String

    @Volatile
    override var deviceId: String? = null
        protected set

    protected abstract fun isProviderAvailable(context: Context): Boolean

    @WorkerThread
    protected abstract fun loadDeviceId(context: Context): String?

    @WorkerThread
    override fun init(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        deviceId = prefs.getString(deviceIdPreferenceKey, null)
        if (!isProviderAvailable(context)) return
        val loaded = try {
            loadDeviceId(context)
        } catch (e: Throwable) {
            Log.w(deviceIdLogTag, "Device id is not available", e)
            null
        }
        if (!loaded.isNullOrEmpty() && loaded != deviceId) {
            deviceId = loaded
            prefs.edit().putString(deviceIdPreferenceKey, loaded).apply()
        }
    }

    private companion object {
        const val PREFS_NAME = "superapp_device_ids"
    }
}
