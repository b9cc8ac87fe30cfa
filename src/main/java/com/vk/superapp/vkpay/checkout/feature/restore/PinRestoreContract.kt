/*
 * Pairs a restore presenter with a restore view. The presenter adds code-text and restore-click
 * handling on top of PIN key input. The view also acts as a loader and switches among the
 * code-request, code-input and PIN-entry panels. It also shows timers, toasts, hints and PIN
 * errors.
 */
package com.vk.superapp.vkpay.checkout.feature.restore

import androidx.annotation.StringRes

import com.vk.superapp.core.ui.mvp.BaseScreenContract
import com.vk.superapp.vkpay.checkout.feature.loader.overlay.LoaderView
import com.vk.superapp.vkpay.checkout.feature.pin.PinContract

internal interface PinRestoreContract {

    interface Presenter : BaseScreenContract.Presenter, PinContract.Presenter {
        fun onCodeTextChanged(code: String)
        fun onPinRestoreClick()
    }

    interface View : BaseScreenContract.View<Presenter>, PinContract.View, LoaderView {
        fun showCodeInput()
        fun showCodeRestore(timeout: String)
        fun showTime(time: String)
        fun showResendCode()
        fun showCreatePin()
        fun showError(@StringRes resId: Int)
        fun showSuccess()
        fun showHint(@StringRes resId: Int)
        fun confirmPinEntered()
        fun showPinInput()
        fun showPinError()
    }
}
