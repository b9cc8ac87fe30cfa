/*
 * Supplies phone details from DeviceInfoHelper, taking the context from storage and the phone info
 * from the settings holder.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.settings.SettingsHolder
import ru.pelraro.libverify.storage.AppStorage

internal class ContextAndSettingsSupplier(
    private val storage: AppStorage,
    private val settings: SettingsHolder
) : () -> Any? {
    override fun invoke(): Any? =
        DeviceInfoHelper.getPhoneDetails(storage.context, settings.getPhoneInfo())
}
