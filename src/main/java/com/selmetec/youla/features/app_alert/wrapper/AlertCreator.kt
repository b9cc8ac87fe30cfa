/*
 * Turns a filled AlertParams into one AlertWrapper by testing its checks in a fixed priority
 * order: notification permission, app version, device alert, services update, then info block.
 * When none applies, it falls back to DummyWrapper. Each factory is injected through dagger Lazy,
 * so only the one used by the chosen branch is resolved.
 */
package com.selmetec.youla.features.app_alert.wrapper

import com.selmetec.youla.base.device.domain.DeviceAlertResult
import com.selmetec.youla.base.device.presentation.app_alert.wrapper.DeviceAlertWrapperFactory
import com.selmetec.youla.data.model.VersionInfoDto
import com.selmetec.youla.features.app_alert.AlertParams
import com.selmetec.youla.features.notification.permission.NotificationPermissionAlertWrapperFactory
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockAlertWrapperFactory
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.selmetec.youla.presentation.model.AlertWrapper

import dagger.Lazy

import javax.inject.Inject

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AlertCreator @Inject constructor(
    private val servicesDialogProvider: Lazy<ServicesDialogProvider>,
    private val deviceAlertWrapperFactory: Lazy<DeviceAlertWrapperFactory>,
    private val notificationPermissionAlertWrapperFactory: Lazy<NotificationPermissionAlertWrapperFactory>,
    private val infoBlockAlertWrapperFactory: Lazy<InfoBlockAlertWrapperFactory>
) {

    /**
     * The safe cast repeats the info block check, and any value other than InfoBlock.Showed yields
     * DummyWrapper.
     */
    private fun createInfoBlockWrapper(params: AlertParams): AlertWrapper =
        (params.infoBlock as? InfoBlock.Showed)?.let {
            infoBlockAlertWrapperFactory.get().createAlertWrapper(it)
        } ?: DummyWrapper()

    /**
     * Only the first matching branch wins: if versionInfo is set and a device alert is flagged,
     * only the version alert is produced.
     */
    fun createByParams(params: AlertParams): AlertWrapper =
        when {
            params.shouldRequestNotificationPermission -> {
                notificationPermissionAlertWrapperFactory.get().createAlertWrapper()
            }
            params.isVersionParams() -> {
                // The !! assertions in these branches rest on the preceding checks, since each
                // check is true only when its nullable field is non-null.
                VersionAlertWrapper(params.versionInfo!!)
            }
            params.shouldShowDeviceAlert -> {
                deviceAlertWrapperFactory.get().getAlertWrapper(params.deviceAlertResult!!.type)
            }
            params.shouldUpdateServices -> {
                ServicesAlertWrapper(params.servicesAvailabilityResult!!, servicesDialogProvider.get())
            }
            params.isNeedShowInfoBlockAlert() -> {
                createInfoBlockWrapper(params)
            }
            else -> {
                DummyWrapper()
            }
        }

}
