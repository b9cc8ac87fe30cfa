/*
 * Lists the outcomes published on MailAuth.resultFlow: success with a silent token and email, a
 * required follow-up auth method, an error, cancellation, a restore-flow request, or a validation
 * error.
 */
package com.vk.mail.auth

sealed interface MailAuthResult {
    data class AuthSuccessful(
        val silentToken: String,
        val email: String
    ) : MailAuthResult

    sealed interface MailAuthRequired : MailAuthResult {
        data object Sso : MailAuthRequired
        data object Pdd : MailAuthRequired
        data object Esia : MailAuthRequired
        data object Vkid : MailAuthRequired
        data object Cloud : MailAuthRequired
        data object Phone : MailAuthRequired
        data object Password : MailAuthRequired
        data object External : MailAuthRequired
        data object Unknown : MailAuthRequired
    }

    /**
     * Because throwable defaults to null, an error may carry no cause.
     */
    data class AuthError(val throwable: Throwable? = null) : MailAuthResult

    data object Cancelled : MailAuthResult

    data class NeedMailRestoreFlow(val email: String) : MailAuthResult

    sealed interface ValidationError : MailAuthResult {
        /**
         * These are plain classes, not data classes, so two instances with equal text do not
         * compare equal.
         */
        class AlertError(val title: String, val localizedMessage: String) : ValidationError
        class InputError(val localizedMessage: String) : ValidationError
    }
}
