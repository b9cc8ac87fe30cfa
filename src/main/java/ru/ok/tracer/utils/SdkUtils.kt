/*
 * Reads per-app values the tracer needs. The device id is a random UUID kept in the private
 * "tracer" shared preferences, so it stays the same across launches until app data is cleared. The
 * app token and mapping UUID come from string resources looked up by name at runtime. The app
 * token can be replaced by customAppKey from CoreTracerConfiguration.
 */
package ru.ok.tracer.utils

import android.content.Context
import android.content.res.Resources
import ru.ok.tracer.CoreTracerConfiguration
import java.util.UUID

object SdkUtils {
    /**
     * getIdentifier returns 0 for an unknown name, and getString then throws
     * Resources.NotFoundException, which is rethrown as IllegalStateException.
     */
    private fun resolveResourceString(context: Context, resourceName: String): String {
        val resources = context.resources
        val packageName = context.packageName
        try {
            return resources.getString(resources.getIdentifier(resourceName, "string", packageName))
        } catch (e: Resources.NotFoundException) {
            throw IllegalStateException("Tracer plugin is not configured for application.")
        }
    }

    /**
     * The first call generates and stores a UUID; every later call returns the stored value.
     */
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("tracer", Context.MODE_PRIVATE)
        var deviceId = prefs.getString("device_id", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            prefs.edit().putString("device_id", deviceId).apply()
        }
        return deviceId!!
    }

    fun getAppToken(context: Context): String {
        val customAppKey = CoreTracerConfiguration.get().customAppKey
        // A non-null customAppKey wins; otherwise the tracer_app_token resource is used, and its
        // absence throws IllegalStateException.
        return customAppKey ?: resolveResourceString(context, "tracer_app_token")
    }

    fun getMappingUuid(context: Context): String {
        return resolveResourceString(context, "tracer_mapping_uuid")
    }
}
