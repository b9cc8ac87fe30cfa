/*
 * Supplies the context value that DeviceUtils reads from the storage's context, computed again on
 * each call.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.device.DeviceUtils
import ru.pelraro.libverify.storage.AppStorage

internal class ContextValueSupplier(private val storage: AppStorage) : () -> Any? {
    override fun invoke(): Any? =
        DeviceUtils.getContextValue(storage.context)
}
