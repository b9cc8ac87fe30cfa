/*
 * Holds the analytics consumer set by MailAuth, so other code can reach it without a reference to
 * that instance.
 */
package com.vk.mail.auth

import com.vk.mail.auth.analytics.MailAuthAnalyticsConsumer
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
object MailDependenciesHolder {
    internal var mailAuthAnalyticsConsumerProvider: MailAuthAnalyticsConsumer? = null

    /**
     * This is never null: it returns the stub while nothing is registered or after onClear.
     */
    val mailAuthAnalyticsConsumer: MailAuthAnalyticsConsumer
        get() = mailAuthAnalyticsConsumerProvider ?: MailAuthAnalyticsConsumer.STUB

    internal fun onClear() {
        mailAuthAnalyticsConsumerProvider = null
    }
}
