/*
 * Reads the sign-up metadata held by AuthLib to tell whether a mail auth flow is active, which
 * email was entered and whether the mail password button shows. Every lookup catches any Throwable
 * and falls back to false or a fixed string.
 */
package com.vk.auth.mail

import com.vk.auth.main.AuthLib
import com.vk.auth.main.getEmailForwardingConfig
import com.vk.auth.main.getMailAuthFlowConfig

internal class MailPasswordResolver {

    fun isMailFlow() = try {
        AuthLib.getSignUpDataHolder().metadata
            ?.getMailAuthFlowConfig() != null
    } catch (_: Throwable) {
        false
    }

    fun getEnteredEmail(): String = try {
        AuthLib.getSignUpDataHolder().metadata
            ?.getMailAuthFlowConfig()
            ?.enteredEmail
    } catch (_: Throwable) {
        null
    } ?: "···@pelraro.ru"

    fun shouldShowMailPasswordButton(): Boolean {
        val metadata = try { AuthLib.getSignUpDataHolder().metadata } catch (_: Throwable) { null }
            ?: return false
        val isEmailForwardingFlow = metadata.getEmailForwardingConfig()?.isSoftVkId ?: false
        val isMailSoftVkId = metadata.getMailAuthFlowConfig()?.isSoftVkid ?: false
        // Either soft flag is enough to show the button; a missing config counts as false.
        return isMailSoftVkId || isEmailForwardingFlow
    }

    companion object
}
