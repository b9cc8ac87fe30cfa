/*
 * Shows a NetworkDialog built from alertModel, only on a live activity whose user is not
 * authorised, and reports the showing to analytics and popupDialogService. Codes emitted by the
 * dialog's clicksProxy go to handleClick and analytics. The subscription disposes itself after the
 * first code, so only one click is handled.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.analitycs.NetworkDialogAnalytics
import com.selmetec.youla.models.YDialogModel
import com.selmetec.youla.services.PopupDialogService
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.views.dialog.NetworkDialog
import io.reactivex.disposables.Disposable

class NetworkDialogWrapper(
        analyticsWrapper: NetworkDialogAnalytics,
        popupDialogService: PopupDialogService,
        alertModel: YDialogModel)
    : NetworkBaseWrapper(analyticsWrapper, popupDialogService, alertModel) {


    private lateinit var disposable: Disposable

    override fun showWithContext(activityCtx: YActivity) {
        if (activityCtx.isAlive() && !activityCtx.isAuthorised()) {
            val dialog = NetworkDialog(activityCtx).apply {
                show(alertModel)
            }
            analyticsWrapper.authBonusShow(popupDialogService)
            popupDialogService.remindAboutInstallBonuses()
            popupDialogService.newInstallAuth()
            disposable = dialog.clicksProxy.subscribe { code ->
                handleClick(code, dialog, activityCtx)
                analyticsWrapper.authBonusClick(popupDialogService, code)
                disposable.dispose()
            }

            // Registered with the activity as well, in addition to the self-dispose after the
            // first click.
            activityCtx.addDisposable(disposable)
        }
    }
}
