/*
 * Decides, for one vendor and place, whether to show a permission alert by combining the stored
 * shown-flags with the vendor's permission checks.
 */
package com.selmetec.youla.base.device.domain

import com.selmetec.youla.base.device.data.DeviceAlert
import com.selmetec.youla.base.device.data.DeviceAlertPlace
import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage
import com.selmetec.youla.base.device.data.DeviceType
import io.reactivex.Single

class DeviceAlertInteractorImpl(
        private val devicePermissionAlertStorage: DevicePermissionAlertStorage,
        private val devicePermissionInteractor: DevicePermissionInteractor,
        private val deviceType: DeviceType
): DeviceAlertInteractor {

    override fun checkForAlert(place: DeviceAlertPlace): Single<DeviceAlertResult> =
            Single.fromCallable {
                // Runs before the check and always writes the HUAWEI/ALERT_WRAPPER flag, whatever
                // deviceType this instance has; for a HUAWEI instance checked at ALERT_WRAPPER the
                // storage test below therefore sees true and showAlert becomes false.
                markAlertShown()
                // && short-circuits, so the vendor checks run only while the flag is unset; flag
                // unset, canHandle true and hasPermission false give true.
                val showAlert = !devicePermissionAlertStorage.isAlertShown(DeviceAlert(deviceType, place)) &&
                        devicePermissionInteractor.canHandle() &&
                        !devicePermissionInteractor.hasPermission()
                DeviceAlertResult(deviceType, showAlert)
            }

    private fun markAlertShown() {
        devicePermissionAlertStorage.setAlertShown(DeviceAlert(DeviceType.HUAWEI, DeviceAlertPlace.ALERT_WRAPPER))
    }
}
