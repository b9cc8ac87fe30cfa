/*
 * Shows a cashback alert through AlertDataHandler. It uses an action set beforehand or, when none
 * is set, a banner action it builds for the current screen.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.actions.CashbackBannerAction
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.cashback.AlertDataHandler
import com.selmetec.youla.utils.ktx.hasCashbackSupport

class CashBackAlertWrapper(private val alertHandler: AlertDataHandler) : AlertWrapper {

    private var action: CashbackBannerAction? = null

    fun setAction(action: CashbackBannerAction?) {
        this.action = action
    }

    override fun showWithContext(activityCtx: YActivity) {
        action?.let {
            alertHandler.show(activityCtx, it)
        } ?: run {
            if (activityCtx.hasCashbackSupport()) {
                val screen = if (activityCtx is CasaActivity) SourceScreen.MAIN_POPUP else SourceScreen.PROFILE_POPUP
                val action = CashbackBannerAction(screen, null)
                alertHandler.show(activityCtx, action)
            }
        }
    }
}
