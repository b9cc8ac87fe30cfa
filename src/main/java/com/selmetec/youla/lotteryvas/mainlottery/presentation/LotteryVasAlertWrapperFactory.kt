/*
 * Builds an alert wrapper that opens the lottery promo screen for a given status once an activity
 * is supplied. The status is captured when the wrapper is created. The A/B flag is read only when
 * showWithContext runs, so it reflects the config at display time. The screen is shown only if the
 * activity passes isAlive() and its fragment manager has not yet saved state.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.app_alert.wrapper.AlertWrapper
import com.selmetec.youla.lotteryvas.showLotteryFragment
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isAlive
import javax.inject.Inject

/**
 * Фабрика для создания AlertWrapper, который показывает экран акции
 * */
class LotteryVasAlertWrapperFactory @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider
) {
    /**
     * @param wrappedStatus обертка над LotteryStatus
     * */
    fun createAlertWrapper(wrappedStatus: WrappedLotteryStatus): AlertWrapper {
        return object : AlertWrapper {
            override fun showWithContext(activityCtx: AppCompatActivity) {
                // Nothing is shown unless isAlive() returns true for this activity.
                if (activityCtx.isAlive()) {
                    val lotteryVasLandingBeforePlayEnabled = abConfigProvider.provideAbTestConfig().tests.lotteryVasLandingBeforePlayEnabled
                    activityCtx.supportFragmentManager.run {
                        // Once state is saved, the screen is skipped rather than deferred, and the
                        // call is not retried.
                        if (!isStateSaved) {
                            // The source is always the main popup screen, and the flag read above
                            // is passed through unchanged.
                            showLotteryFragment(
                                this,
                                resourceProvider,
                                wrappedStatus,
                                Source(Source.Screen.MAIN_POPUP),
                                lotteryVasLandingBeforePlayEnabled
                            )
                        }
                    }
                }
            }
        }
    }
}
