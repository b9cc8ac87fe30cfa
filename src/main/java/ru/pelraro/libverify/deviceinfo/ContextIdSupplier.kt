/*
 * Supplies the context id that DeviceInfoHelper derives from the storage's context.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.storage.AppStorage

internal class ContextIdSupplier(private val storage: AppStorage) : () -> Any? {
    override fun invoke(): Any? =
        DeviceInfoHelper.getContextId(storage.context)
}
