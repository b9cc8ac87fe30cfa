/*
 * Builds AlertWrappers that delay showing the active seller fragment until an activity is
 * supplied. The factory holds no state. Each wrapper captures the given status and reads its
 * activation time and auto-show value only when showWithContext runs. It always marks the source
 * as the main screen.
 */
package com.selmetec.youla.activeseller.landing.presentation

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.activeseller.landing.domain.alert_checker.WrappedActiveSellerStatus
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerInitData
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.app_alert.wrapper.AlertWrapper
import javax.inject.Inject

class ActiveSellerAlertWrapperFactory @Inject constructor() {
    fun createAlertWrapper(status: WrappedActiveSellerStatus): AlertWrapper {
        return object : AlertWrapper {
            /**
             * The activity serves both as context and as the source of the fragment manager, so it
             * must be able to host fragments at call time.
             */
            override fun showWithContext(activityCtx: AppCompatActivity) {
                showActiveSellerFragment(
                    activityCtx,
                    ActiveSellerInitData(
                        Source(Source.Screen.MAIN),
                        status.activateTime,
                        status.autoShow
                    ),
                    activityCtx.supportFragmentManager
                )
            }
        }
    }
}
