/*
 * A host implements this so mail-auth code can find its MailAuthResultSender by casting.
 */
package com.vk.mail.auth.contract.data

import com.vk.mail.auth.contract.result.MailAuthResultSender
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
interface MailAuthResultSenderProvider {
    val mailAuthResultSender: MailAuthResultSender
}
