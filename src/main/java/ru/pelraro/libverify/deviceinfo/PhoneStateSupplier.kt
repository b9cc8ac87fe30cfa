/*
 * Supplies phone state info only when the app holds READ_PHONE_STATE. Without that permission it
 * returns null and the provider is never queried.
 */
package ru.pelraro.libverify.deviceinfo

import android.content.Context
import ru.pelraro.libverify.device.DeviceUtils
import ru.pelraro.libverify.phone.PhoneInfoProvider

internal class PhoneStateSupplier(
    private val context: Context,
    private val phoneInfo: PhoneInfoProvider
) : () -> Any? {
    override fun invoke(): Any? {
        return if (DeviceUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            phoneInfo.getPhoneStateInfo()
        } else {
            null
        }
    }
}
