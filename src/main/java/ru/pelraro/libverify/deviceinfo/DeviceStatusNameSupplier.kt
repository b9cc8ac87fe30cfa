/*
 * Supplies the status name from the injected device status provider, read again on each
 * invocation.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.devicestatus.DeviceStatusProvider

internal class DeviceStatusNameSupplier(private val deviceInfo: DeviceStatusProvider) : () -> Any? {
    override fun invoke(): Any? = deviceInfo.getStatusName()
}
