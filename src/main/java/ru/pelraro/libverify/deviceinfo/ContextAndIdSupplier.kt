/*
 * Supplies phone details that DeviceInfoHelper builds from the storage's context and the phone
 * info kept in storage.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.storage.AppStorage

internal class ContextAndIdSupplier(private val storage: AppStorage) : () -> Any? {
    override fun invoke(): Any? =
        DeviceInfoHelper.getPhoneDetails(storage.context, storage.getPhoneInfo())
}
