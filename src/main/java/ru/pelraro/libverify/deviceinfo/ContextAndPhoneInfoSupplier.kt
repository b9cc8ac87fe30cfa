/*
 * Supplies phone details from DeviceInfoHelper, combining the storage's context with a separately
 * injected PhoneInfoProvider rather than phone info held in storage.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.phone.PhoneInfoProvider
import ru.pelraro.libverify.storage.AppStorage

internal class ContextAndPhoneInfoSupplier(
    private val storage: AppStorage,
    private val phoneInfo: PhoneInfoProvider
) : () -> Any? {
    override fun invoke(): Any? =
        DeviceInfoHelper.getPhoneDetails(storage.context, phoneInfo)
}
