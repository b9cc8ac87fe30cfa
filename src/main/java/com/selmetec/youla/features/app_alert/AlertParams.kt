/*
 * Holds the optional inputs that decide which alert to show, and each check reads one nullable
 * slot and counts a missing value as false. createAndValidateAlertParams builds an instance, fills
 * it and returns it only when validate accepts it.
 */
package com.selmetec.youla.features.app_alert

import com.selmetec.youla.base.device.domain.DeviceAlertResult
import com.selmetec.youla.data.model.VersionInfoDto
import com.selmetec.youla.features.notification.permission.NotificationPermissionAlert
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult

class AlertParams {
    var versionInfo: VersionInfoDto? = null
    var servicesAvailabilityResult: ServicesAvailabilityResult? = null
    var deviceAlertResult: DeviceAlertResult? = null
    var notificationPermission: NotificationPermissionAlert? = null
    var infoBlock: InfoBlock? = null

    val shouldRequestNotificationPermission: Boolean
        get() = notificationPermission?.showAlert ?: false

    val shouldShowDeviceAlert: Boolean
        get() = deviceAlertResult?.showAlert ?: false

    val shouldUpdateServices: Boolean
        get() = servicesAvailabilityResult?.isUpdateNeeded ?: false

    fun isNeedShowInfoBlockAlert(): Boolean =
        infoBlock is InfoBlock.Showed

    /**
     * Checks only that versionInfo is present, not any of its fields.
     */
    fun isVersionParams() =
        versionInfo != null
}

inline fun createAndValidateAlertParams(
    fill: (AlertParams) -> Unit,
    validate: (AlertParams) -> Boolean
): AlertParams? {

    // fill runs before validate, so the predicate sees the filled values, and a rejected instance
    // becomes null.
    return AlertParams()
        .apply(fill)
        .takeIf(validate)
}
