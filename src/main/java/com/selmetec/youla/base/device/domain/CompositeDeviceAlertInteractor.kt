/*
 * Runs the Xiaomi and Huawei alert checks for one screen place and reduces their two results to
 * one, preferring a result that asks to show an alert.
 */
package com.selmetec.youla.base.device.domain

import com.selmetec.youla.base.device.data.DeviceAlertPlace
import com.selmetec.youla.base.device.data.DeviceType
import io.reactivex.Single
import javax.inject.Inject

class CompositeDeviceAlertInteractor @Inject constructor(
        private val factory: DeviceAlertInteractorFactory
) : DeviceAlertInteractor {

    /**
     * defer builds fresh per-vendor interactors on every subscription; an error from either check
     * fails the merged stream, and the UNSPECIFIED default only appears if no result arrives.
     */
    override fun checkForAlert(place: DeviceAlertPlace): Single<DeviceAlertResult> = Single.defer {
        val xiaomiInteractor = factory.create(DeviceType.XIAOMI)
        val huaweiInteractor = factory.create(DeviceType.HUAWEI)
        // results that require an alert are sorted last, so last() prefers them
        xiaomiInteractor.checkForAlert(place)
                .mergeWith(huaweiInteractor.checkForAlert(place))
                .sorted { first, second -> first.showAlert.compareTo(second.showAlert) }
                .last(DeviceAlertResult(DeviceType.UNSPECIFIED, false))
    }
}
