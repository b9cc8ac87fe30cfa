package com.vk.auth.commonerror.delegate

import com.vk.auth.commonerror.strategy.CommonApiErrorStrategy
import com.vk.auth.commonerror.uierrors.UiErrorData

/**
 * Shows API errors on a screen: picks the strategy for an error and shows alert and fullscreen errors.
 */
interface CommonApiErrorViewDelegate {

    fun createStrategy(error: Throwable): CommonApiErrorStrategy

    fun showAlertError(data: UiErrorData.Alert)

    fun showFullscreenError(data: UiErrorData.Fullscreen)
}
