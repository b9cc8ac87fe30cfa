/*
 * Supplies the raw status from the injected device status provider, read again on each invocation.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.devicestatus.DeviceStatusProvider

internal class DeviceStatusSupplier(private val deviceInfo: DeviceStatusProvider) : () -> Any? {
    override fun invoke(): Any? = deviceInfo.getStatus()
}
