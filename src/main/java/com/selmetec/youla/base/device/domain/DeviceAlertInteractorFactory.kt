/*
 * Builds a DeviceAlertInteractor for one vendor by pairing the shared alert storage with that
 * vendor's permission interactor, taken from its Provider on each call.
 */
package com.selmetec.youla.base.device.domain

import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage
import com.selmetec.youla.base.device.data.DeviceType
import javax.inject.Inject
import javax.inject.Provider

class DeviceAlertInteractorFactory @Inject constructor(
        private val devicePermissionAlertStorage: DevicePermissionAlertStorage,
        private val huaweiPermissionProvider: Provider<HuaweiPermissionInteractor>,
        private val xiaomiPermissionProvider: Provider<XiaomiPermissionInteractor>
) {

    fun create(deviceType: DeviceType): DeviceAlertInteractor {
        return when (deviceType) {
            DeviceType.XIAOMI -> DeviceAlertInteractorImpl(devicePermissionAlertStorage, xiaomiPermissionProvider.get(), DeviceType.XIAOMI)
            DeviceType.HUAWEI -> DeviceAlertInteractorImpl(devicePermissionAlertStorage, huaweiPermissionProvider.get(), DeviceType.HUAWEI)
            // UNSPECIFIED has no vendor interactor, so it throws IllegalStateException;
            // CompositeDeviceAlertInteractor only requests XIAOMI and HUAWEI.
            DeviceType.UNSPECIFIED -> error("Can't create DeviceAlertInteractor for Unspecified device")
        }
    }
}
