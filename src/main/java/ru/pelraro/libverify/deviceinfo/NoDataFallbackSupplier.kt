/*
 * Supplies DeviceInfoHelper's device data, substituting "no_data" when that is null, so it never
 * returns null.
 */
package ru.pelraro.libverify.deviceinfo

import android.content.Context

internal class NoDataFallbackSupplier(private val context: Context) : () -> Any? {
    override fun invoke(): Any =
        DeviceInfoHelper.getDeviceData(context) ?: "no_data"
}
