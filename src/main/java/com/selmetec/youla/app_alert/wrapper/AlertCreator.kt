/*
 * Turns AlertParams into the AlertWrapper that shows the matching alert. createByParams tests the
 * params kinds in a fixed order, and the first match wins, so params that fit several kinds get
 * the earliest one. When no kind matches, it falls back to a cashback wrapper. The action and
 * callback-code branches can produce no wrapper, and then a DummyWrapper that shows nothing is
 * returned instead, so callers get a non-null wrapper. Button texts are read from resources once,
 * at construction.
 */
package com.selmetec.youla.app_alert.wrapper

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.actions.CashbackBannerAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.analitycs.NetworkDialogAnalytics
import com.selmetec.youla.app_alert.AlertParams
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel
import com.selmetec.youla.models.cashback.AlertDataHandler
import com.selmetec.youla.services.PopupDialogService
import com.selmetec.youla.utils.XiaomiUtilities
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.google.android.gms.common.GoogleApiAvailability

class AlertCreator(context: Context, val cashbackAlertHandler: AlertDataHandler, private val popupDialogService: PopupDialogService,
                   private val gaa: GoogleApiAvailability,
                   private val groupUnarchivePopupVmFactory: ViewModelFactory<GroupUnarchivePopupViewModel>,
                   private val schedulersFactory: SchedulersFactory,
                   private val xiaomiPermissionAlertStorage: XiaomiPermissionAlertStorage,
                   private val xiaomiUtilities: XiaomiUtilities
) {
    /**
     * These texts are read from the constructor's context and then only used as the default
     * buttons of the new_install dialog.
     */
    private val authBtnText: String = context.getString(R.string.authorize)
    private val remindLaterBtnText: String = context.getString(R.string.remind_later)
    private val analytics: NetworkDialogAnalytics = NetworkDialogAnalytics()

    fun createByParams(params: AlertParams): AlertWrapper {
        var wrapper: AlertWrapper? = when {
            // The !! here and in the group-unarchive branch throw NullPointerException if a
            // predicate is true while its data is null.
            params.isVersionParams() -> VersionAlertWrapper(params.versionInfo!!)
            params.isNotAllowWithMiUi -> XiaomiPermissionAlertWrapper(xiaomiPermissionAlertStorage, xiaomiUtilities)
            params.isNeededUpdateGPS() -> GoogleServicesAlertWrapper(gaa, params.gpsAvailableResult)
            params.isGroupUnarchiveParams() -> GroupUnarchiveAlertWrapper(groupUnarchivePopupVmFactory, schedulersFactory, params.groupUnarchiveData!!)
            params.isAddProductPromoParams() -> AddProductPromoWrapper(params.addProductPromo)
            params.isActionParams() -> buildByAction(params.action!!)
            params.isCallbackCodeParams() -> buildCallbackCodeAlert(params.userCallBackCode)
            else -> CashBackAlertWrapper(cashbackAlertHandler)
        }
        // Only the action and callback-code branches can yield null here.
        return wrapper ?: DummyWrapper()

    }

    /**
     * Only action id 42 maps to a wrapper: a cashback wrapper bound to that action. Any other id,
     * or a null action, gives null.
     */
    private fun buildByAction(a: YAction?): AlertWrapper? {
        var alertWrapper: AlertWrapper? = null
        when (a?.id) {
            42 -> {
                CashBackAlertWrapper(cashbackAlertHandler).run {
                    // The cast throws ClassCastException if an action with id 42 is not a
                    // CashbackBannerAction.
                    setAction(a as CashbackBannerAction)
                    alertWrapper = this
                }
            }
        }
        return alertWrapper
    }

    /**
     * Unknown or null codes leave the result null, and so does an exception from any loader,
     * because the catch swallows it.
     */
    private fun buildCallbackCodeAlert(userCode: String?): AlertWrapper? {
        var alertWrapper: AlertWrapper? = null
        try {
            when (userCode) {
                "bonus_register" -> {
                    // A null dialog info gives no wrapper; the same holds for bonus_install.
                    alertWrapper = popupDialogService.loadRegisterBonusesDialogInfo()?.let { NetworkAlertWrapper(analytics, popupDialogService, it) }

                }
                "bonus_install" -> {
                    alertWrapper = popupDialogService.loadInstallBonusesDialogInfo()?.let { NetworkAlertWrapper(analytics, popupDialogService, it) }

                }
                "new_install" -> {

                    // Unlike the bonus codes, this one wraps in NetworkDialogWrapper and may add
                    // buttons first.
                    popupDialogService.loadInstallDialogInfo()?.apply {
                        // default buttons when the dialog came without any
                        if (buttons.isEmpty()) {
                            this.addButton(Pair(8877, authBtnText))
                            this.addButton(Pair(8878, remindLaterBtnText))
                        }
                        alertWrapper = NetworkDialogWrapper(analytics, popupDialogService, this)
                    }
                }
            }
        } catch (e: Exception) {

        }
        return alertWrapper
    }
}
