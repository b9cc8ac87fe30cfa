/*
 * Results of the password step, each carrying an email, that open either mail restore or the
 * account-blocked screen.
 */
package com.vk.mail.auth.contract.result.password

import com.vk.mail.auth.contract.result.MailAuthFragmentResult
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
interface MailEnterPasswordResult : MailAuthFragmentResult {
    data class OpenMailRestore(val email: String) : MailEnterPasswordResult
    data class OpenAccBlockScreen(val email: String) : MailEnterPasswordResult
}
