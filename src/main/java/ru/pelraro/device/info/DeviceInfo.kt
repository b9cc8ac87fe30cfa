/*
 * Exposes a single read-only snapshot of device details as DeviceInfoData.
 */
package ru.pelraro.device.info

import ru.pelraro.common.data.device.DeviceInfoData

interface DeviceInfo {
    val deviceInfo: DeviceInfoData
}
