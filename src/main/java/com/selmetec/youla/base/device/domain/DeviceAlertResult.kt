/*
 * Outcome of one alert check: which vendor produced it and whether to show the alert.
 */
package com.selmetec.youla.base.device.domain

import com.selmetec.youla.base.device.data.DeviceType

class DeviceAlertResult(
        val type: DeviceType = DeviceType.UNSPECIFIED,
        val showAlert: Boolean
)
