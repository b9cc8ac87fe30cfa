/*
 * Exposes a single read-only snapshot of device details as DeviceInfoData.
 */
package ru.brisarex.geo.device.info

import ru.brisarex.geo.data.device.DeviceInfoData

interface DeviceInfo {

    val deviceInfo: DeviceInfoData

}
