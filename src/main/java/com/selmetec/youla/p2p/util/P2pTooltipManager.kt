/*
 * Shows a ripple tooltip at most once. It appears only when video is allowed, the user's own video
 * is off, microphone permission is granted and the tooltip was not shown before. It then marks the
 * tooltip shown, sets withAnimation for three seconds, and afterwards clears the flag and calls
 * onAnimationEnd on the main scheduler.
 */
package com.selmetec.youla.p2p.util

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.AlertManagerProvider
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class P2pTooltipManager @Inject constructor(
    private val appAlertManager: AlertManagerProvider,
    private val p2pPermissionManager: P2pPermissionManager,
    private val schedulersFactory: SchedulersFactory
) {

    var withAnimation = false

    fun showRippleAnimationIfNeeded(
        isVideoAllowed: Boolean,
        isMyVideoEnabled: Boolean,
        onAnimationEnd: () -> Unit
    ) {
        if (shouldShowTooltip(isVideoAllowed, isMyVideoEnabled)) {
            // Marked shown at the start, so a second call during the three seconds already finds
            // it shown and sets withAnimation to false.
            appAlertManager.setP2pTooltipShown()
            withAnimation = true
            Completable
                .timer(TOOLTIP_DURATION_MS, TimeUnit.MILLISECONDS, schedulersFactory.computation)
                .observeOn(schedulersFactory.main)
                .doOnComplete {
                    withAnimation = false
                    onAnimationEnd()
                }
                .subscribe()
            return
        }
        withAnimation = false
    }

    private fun shouldShowTooltip(isVideoAllowed: Boolean, isMyVideoEnabled: Boolean): Boolean {
        val isMicrophoneEnabled = p2pPermissionManager.checkMicrophonePermission()
        return isVideoAllowed && !isMyVideoEnabled
                && isMicrophoneEnabled && !appAlertManager.isP2pTooltipShown()
    }

    companion object {
        private const val TOOLTIP_DURATION_MS = 3 * 1000L
    }
}
