/*
 * Pairs a device type with the place where an alert appears.
 */
package com.selmetec.youla.base.device.data

class DeviceAlert(
        val deviceType: DeviceType,
        val place: DeviceAlertPlace
)
