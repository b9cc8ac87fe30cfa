/*
 * Holds lambdas that produce the login, restore and promo configs. Only the login lambda must be
 * passed. The other two default to lambdas that build a new default config on each call.
 */
package com.vk.mail.auth.api.config

import com.vk.mail.auth.api.config.model.MailAuthLoginConfig
import com.vk.mail.auth.api.config.model.MailRestoreConfig
import com.vk.mail.auth.api.config.model.MailWhitePromoConfig
import com.vk.superapp.annotations.InternalVkSdkApi

data class MailAuthConfigProvider(
    val loginConfigProvider: () -> MailAuthLoginConfig,
    val restoreConfig: () -> MailRestoreConfig = { MailRestoreConfig() },
    val promoConfig: () -> MailWhitePromoConfig = { MailWhitePromoConfig() }
) {
    // Calls each lambda once, so the snapshot keeps the values from that moment.
    @InternalVkSdkApi
    fun getConfigSnapshot(): MailAuthConfigSnapshot = MailAuthConfigSnapshot(
        login = loginConfigProvider(),
        restore = restoreConfig(),
        promo = promoConfig()
    )
}
