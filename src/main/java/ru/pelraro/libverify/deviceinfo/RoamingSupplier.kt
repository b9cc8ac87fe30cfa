/*
 * Reports whether the device is roaming on its cellular network, or null when that cannot be
 * determined.
 */
package ru.pelraro.libverify.deviceinfo

import android.content.Context
import android.telephony.TelephonyManager
import ru.pelraro.verify.core.utils.FileLog

internal class RoamingSupplier(private val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.isNetworkRoaming
        } catch (e: Throwable) {
            FileLog.e("Utils", "failed to detect roaming")
            null
        }
    }
}
