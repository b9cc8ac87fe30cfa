/*
 * Sealed errors from the mail block-status check: one for a blocked user, one carrying the failed
 * request's message.
 */
package com.vk.mail.auth.contract.result.userblockstatus

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
sealed class MailBlockStatusError(override val message: String): Throwable(message) {
    class UserBlockedException: MailBlockStatusError("")
    class CheckAccBlockRequestException(override val message: String) : MailBlockStatusError(message)
}
