/*
 * Supplies context details that DeviceUtils computes directly from a held Context, without going
 * through storage.
 */
package ru.pelraro.libverify.deviceinfo

import android.content.Context
import ru.pelraro.libverify.device.DeviceUtils

internal class ContextSupplier(private val context: Context) : () -> Any? {
    override fun invoke(): Any? =
        DeviceUtils.getContextDetails(context)
}
