/*
 * Updates the code input view for each verification state, turning off both visibility flags and
 * hiding the keyboard for mobile ID, call-reset preview and call-in wait. It remembers the last
 * state, so a move to a different state clears the code and shows the keyboard, except for states
 * that keep it. The maximum code length is reapplied on every call.
 */
package com.vk.auth.verification.base.controllers

import com.vk.auth.verification.base.delegates.CodeViewDelegate
import com.vk.auth.verification.base.states.BaseCodeState
import com.vk.auth.verification.base.states.CodeState

internal class EditTextsController(private val codeViewDelegate: CodeViewDelegate) {

    private var lastCodeState: BaseCodeState? = null

    fun updateEditTextsByState(codeState: BaseCodeState, codeLength: Int) {
        when (codeState) {
            is CodeState.LibverifyMobileId,
            is CodeState.CallResetPreview,
            is CodeState.CallInWait -> {
                codeViewDelegate.updateVisibility(false, false)
                codeViewDelegate.hideKeyboard()
            }
            else -> {
                codeViewDelegate.updateVisibility(false, true)
            }
        }

        val previousState = lastCodeState
        // The first call never clears, and an equal state keeps the typed code.
        if (previousState != null && previousState != codeState) {
            val needClearCode = when (codeState) {
                is CodeState.NotReceive,
                is CodeState.CallResetPreview,
                is CodeState.CallInWait -> false
                else -> true
            }
            if (needClearCode) {
                codeViewDelegate.clearCode()
                codeViewDelegate.showKeyboard()
            }
        }

        lastCodeState = codeState

        codeViewDelegate.updateCodeMaxLength(codeLength)
    }

}
