// Stand-in for the phone-check SDK's device helpers (ru.pelraro.libverify.device.DeviceUtils): the permission check is real; this build collects no device details, so the detail reads answer null.
package ru.pelraro.libverify.device

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object DeviceUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getContextDetails(context: Context): Any? = null

    @JvmStatic
    fun getContextValue(context: Context): Any? = null

    @JvmStatic
    fun decodeValue(raw: String): Any? = null
}
