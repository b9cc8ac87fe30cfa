/*
 * Contract for deciding, per place in the app, whether a device-permission alert should be shown.
 */
package com.selmetec.youla.base.device.domain

import com.selmetec.youla.base.device.data.DeviceAlertPlace
import io.reactivex.Single

interface DeviceAlertInteractor {

    fun checkForAlert(place: DeviceAlertPlace): Single<DeviceAlertResult>
}
