/*
 * Shows an alert described by alertModel, but only on a live CasaActivity whose user is
 * authorised; any other activity or state gets nothing. showWithContext keeps the activity in a
 * and records the showing with popupDialogService and analytics. It then builds the dialog from
 * alertModel's title, message and buttons. setButtons wires up to three buttons, and each click
 * passes that button's code to handleClick with the stored activity and reports the code to
 * analytics.
 */
package com.selmetec.youla.app_alert.wrapper

import androidx.appcompat.app.AlertDialog
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.analitycs.NetworkDialogAnalytics
import com.selmetec.youla.models.YDialogModel
import com.selmetec.youla.services.PopupDialogService
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.processors.PublishProcessor

class NetworkAlertWrapper(
        analyticsWrapper: NetworkDialogAnalytics,
        popupDialogService: PopupDialogService,
        alertModel: YDialogModel
) : NetworkBaseWrapper(analyticsWrapper, popupDialogService, alertModel) {

    /**
     * Set in showWithContext before setButtons runs, so every click handler reads the activity the
     * dialog was shown on.
     */
    lateinit var a: YActivity

    private val subject = PublishProcessor.create<Int>()

    override fun showWithContext(activityCtx: YActivity) {
        if (activityCtx.isAlive() && activityCtx is CasaActivity) {
            this.a = activityCtx
            if (a.isAuthorised()) {
                popupDialogService.markCallbackAlertAsShowed()
                analyticsWrapper.bonusesAccrualShow()
                val builder = a.provideYoulaAlertBuilder()
                with(builder) {
                    setMessage(alertModel.message)
                    setTitle(alertModel.title)
                    setButtons(this)
                    create().show()
                }
            }
        }
    }

    private fun setButtons(builder: AlertDialog.Builder) {
        // Each entry is a (code, label) pair. Index 0 becomes the positive button, 1 the negative
        // and 2 the neutral one. A missing entry leaves that button off, and entries past index 2
        // are ignored.
        var code = alertModel.buttons.getOrNull(0)
        code?.let { pair ->
            builder.setPositiveButton(pair.second) { dialogInterface, _ ->
                handleClick(pair.first, dialogInterface, a)
                analyticsWrapper.bonusesAccrualClick(pair.first)
            }
        }
        code = alertModel.buttons.getOrNull(1)
        code?.let { pair ->
            builder.setNegativeButton(pair.second) { dialogInterface, _ ->
                handleClick(pair.first, dialogInterface, a)
                analyticsWrapper.bonusesAccrualClick(pair.first)
            }
        }
        code = alertModel.buttons.getOrNull(2)
        code?.let { pair ->
            builder.setNeutralButton(pair.second) { dialogInterface, _ ->
                handleClick(pair.first, dialogInterface, a)
                analyticsWrapper.bonusesAccrualClick(pair.first)
            }
        }
    }
}
