/*
 * Declares the mail authentication contract. Callers start a flow by login, by the Vkid button or
 * in debug mode, and collect outcomes from a shared flow.
 */
package com.vk.mail.auth.api

import androidx.activity.ComponentActivity
import com.vk.mail.auth.MailAuthFlowType
import com.vk.mail.auth.MailAuthResult
import com.vk.mail.auth.api.analytic.MailLoginAnalytics
import com.vk.mail.auth.api.config.MailAuthConfigProvider
import com.vk.mail.auth.api.config.model.MailAuthLoginConfig
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

@InternalVkSdkApi
interface MailAuthDelegate {

    val resultFlow: SharedFlow<MailAuthResult>

    fun getLoginAnalytics(loginConfigProvider: () -> MailAuthLoginConfig): MailLoginAnalytics

    /**
     * Only this start method suspends, so it must be called from a coroutine.
     */
    suspend fun startAuthByLogin(login: String)

    fun startAuthByVkidButton()

    fun onActivityCreated(activity: ComponentActivity)

    fun startDebugFlow(mailAuthFlowType: MailAuthFlowType)

    @InternalVkSdkApi
    interface Factory {
        // Each delegate is built from the caller's coroutine scope and a MailAuthConfigProvider.
        fun create(scope: CoroutineScope, configProvider: MailAuthConfigProvider): MailAuthDelegate
    }
}
