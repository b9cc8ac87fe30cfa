/*
 * Collects PIN keystrokes up to symbolsCount characters, updates the view's dot form on each
 * change, and calls handleFullPinEntered when the last symbol arrives. Any key press or removal
 * while the shared verificationInfo is flagged wrong clears that flag through onResetWrongState.
 */
package com.vk.superapp.vkpay.checkout.feature.pin

import androidx.annotation.CallSuper

import com.vk.superapp.vkpay.checkout.feature.verification.PayVerificationInfo

internal abstract class BasePinPresenter(
    private val view: PinContract.View,
    protected val symbolsCount: Int,
    private val verificationInfo: PayVerificationInfo
) : PinContract.Presenter {

    protected val pin = StringBuilder()

    override fun clearPin() {
        pin.clear()
        view.clearPinForm()
    }

    override fun onKey(key: String) {
        // Keys after the PIN is full are ignored. With symbolsCount 4, a fifth key changes nothing
        // and does not call handleFullPinEntered again.
        if (pin.length >= symbolsCount) return
        pin.append(key)
        view.incPinForm()
        if (pin.length == symbolsCount) handleFullPinEntered()
        if (verificationInfo.isWrongPinState) onResetWrongState()
    }

    override fun onRemove(all: Boolean) {
        if (all) {
            clearPin()
        } else {
            if (pin.lastIndex >= 0) {
                pin.deleteCharAt(pin.lastIndex)
            }
            view.decPinForm()
        }
        // A removal made in the wrong state wipes the whole PIN, not just one symbol.
        if (verificationInfo.isWrongPinState) {
            clearPin()
            onResetWrongState()
        }
    }

    abstract fun handleFullPinEntered()

    @CallSuper
    protected open fun onResetWrongState() {
        verificationInfo.isWrongPinState = false
    }
}
