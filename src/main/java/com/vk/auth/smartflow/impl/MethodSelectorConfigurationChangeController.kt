/*
 * Decides whether the method selector screen should close on resume after a configuration change
 * that happened while an OTP was loading and the send had failed. Until afterViewAttached is
 * called, handleViewAttach only runs the first-attach action. onSendOtpError and onSendOtpSuccess
 * set or clear the failure flag.
 */
package com.vk.auth.smartflow.impl

import com.vk.auth.verification.base.states.MethodSelectorCodeState

class MethodSelectorConfigurationChangeController {
    private var viewAttached: Boolean = false
    private var closeScreenOnResume: Boolean = false
    private var sendOtpFailed: Boolean = false

    fun handleViewAttach(codeState: MethodSelectorCodeState, firstAttachAction: () -> Unit) {
        if (!viewAttached) {
            firstAttachAction()
        } else if (codeState is MethodSelectorCodeState.Loading) {
            // Если добрались в это условие, значит произошло смена конфигурации в момент получения OTP
            if (sendOtpFailed) {
                closeScreenOnResume = true
            }
        }
    }

    /**
     * Returns the pending close request once and clears it, so a second call returns false until
     * handleViewAttach sets it again.
     */
    fun getShouldCloseScreenOnResume(): Boolean =
        closeScreenOnResume.also {
            closeScreenOnResume = false
        }

    fun onSendOtpSuccess() {
        sendOtpFailed = false
    }

    fun onSendOtpError() {
        sendOtpFailed = true
    }

    fun afterViewAttached() {
        viewAttached = true
    }
}
