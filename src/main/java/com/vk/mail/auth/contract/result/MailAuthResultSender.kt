/*
 * Exposes a mutable shared flow, so holders can both emit and collect MailAuthFragmentResult
 * values.
 */
package com.vk.mail.auth.contract.result

import com.vk.superapp.annotations.InternalVkSdkApi

import kotlinx.coroutines.flow.MutableSharedFlow

@InternalVkSdkApi
interface MailAuthResultSender {
    val result: MutableSharedFlow<MailAuthFragmentResult>
}
