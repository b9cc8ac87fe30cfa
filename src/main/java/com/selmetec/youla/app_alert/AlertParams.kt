/*
 * Holds mutable alert inputs, each with a matching check method. createAndValidateAlertParams
 * builds one instance, applies the fill block to it, and returns it only if the validate block on
 * that same instance returns true; otherwise it returns null.
 */
package com.selmetec.youla.app_alert

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.models.AddProductPromo
import com.selmetec.youla.models.VersionInfo
import com.selmetec.youla.presentation.model.YAdapterItem.GroupUnarchivePopupItem
import com.google.android.gms.common.ConnectionResult

/**
 * What AppAlertManager gathered before AlertCreator picks one alert; a null field means nothing to show.
 */
class AlertParams {
    var action: YAction? = null
    var isNotAllowWithMiUi: Boolean = false
    /**
     * The default is CANCELED, so isNeededUpdateGPS returns true until a real result is assigned.
     */
    var gpsAvailableResult: Int = ConnectionResult.CANCELED
    var versionInfo: VersionInfo? = null
    var userCallBackCode: String? = null
    var addProductPromo: AddProductPromo? = null
    var groupUnarchiveData: GroupUnarchivePopupItem? = null

    fun isVersionParams() = versionInfo != null

    /**
     * SERVICE_UPDATING counts as no update needed; any other non-SUCCESS code, CANCELED included,
     * counts as needed.
     */
    fun isNeededUpdateGPS() =
        gpsAvailableResult != ConnectionResult.SUCCESS && gpsAvailableResult != ConnectionResult.SERVICE_UPDATING

    fun isGroupUnarchiveParams() = groupUnarchiveData != null

    fun isAddProductPromoParams() = addProductPromo != null

    fun isActionParams() = action != null

    /**
     * An empty string is treated like null.
     */
    fun isCallbackCodeParams() = !userCallBackCode.isNullOrEmpty()
}


fun createAndValidateAlertParams(
    fill: AlertParams.() -> Unit,
    validate: AlertParams.() -> Boolean
): AlertParams? {
    val alertParams = AlertParams().apply(fill)
    return if (alertParams.validate()) alertParams else null
}
