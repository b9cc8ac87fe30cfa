/*
 * Extension helpers that take mail-auth dependencies from an Activity, based on which provider
 * interfaces it implements.
 */
package com.vk.mail.auth.contract.provider

import android.app.Activity

import com.vk.mail.auth.contract.MailAuthConfigProvider
import com.vk.mail.auth.contract.config.MailAuthConfigSdkInternal
import com.vk.mail.auth.contract.data.MailAuthResultSenderProvider
import com.vk.mail.auth.contract.result.MailAuthResultSender
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
interface MailAuthActivityPropertyProvider {
    fun Activity.getMailAuthConfig(): MailAuthConfigSdkInternal {
        // Falls back to a default-built config when the activity is not a MailAuthConfigProvider
        // or its config is null.
        return ((this as? MailAuthConfigProvider)?.config) ?: MailAuthConfigSdkInternal()
    }

    fun Activity.getMailAuthResultSender(): MailAuthResultSender {
        // Unlike the config lookup, this has no fallback: an activity that is not a provider
        // causes an IllegalArgumentException.
        return (this as? MailAuthResultSenderProvider)?.mailAuthResultSender
            ?: throw IllegalArgumentException("fragment work only with MailAuthResultSender!")
    }
}
