/*
 * Bundles a flow type with an auth config snapshot as one value object.
 */
package com.vk.mail.auth

import com.vk.mail.auth.api.config.MailAuthConfigSnapshot
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
data class MailAuthParams(
    val flowType: MailAuthFlowType,
    val config: MailAuthConfigSnapshot,
)
