/*
 * Exposes the mail auth configuration through a single read-only property that implementers
 * supply.
 */
package com.vk.mail.auth.contract

import com.vk.mail.auth.contract.config.MailAuthConfigSdkInternal
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
public interface MailAuthConfigProvider {
    public val config: MailAuthConfigSdkInternal
}
