/*
 * Places where a device alert can appear, used in choosing its storage key.
 */
package com.selmetec.youla.base.device.data

enum class DeviceAlertPlace {
    ALERT_WRAPPER,
    PROFILE
}
