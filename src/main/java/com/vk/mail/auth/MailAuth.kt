/*
 * Builds a MailAuthDelegate from the application's DI component and forwards activity creation and
 * the login, VK ID button and debug auth starts to it. Outcomes of those starts come back through
 * resultFlow. The init block registers the analytics consumer in the process-wide
 * MailDependenciesHolder, and clear() resets it.
 */
package com.vk.mail.auth

import android.app.Application
import androidx.activity.ComponentActivity
import com.vk.di.context.getDiContext
import com.vk.mail.auth.analytics.MailAuthAnalyticsConsumer
import com.vk.mail.auth.api.MailAuthDelegate
import com.vk.mail.auth.api.analytic.MailAnalytics
import com.vk.mail.auth.api.config.MailAuthConfigProvider
import com.vk.mail.auth.api.di.MailAuthComponent
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class MailAuth(
    application: Application,
    configProvider: MailAuthConfigProvider,
    analyticsConsumer: MailAuthAnalyticsConsumer,
    scope: CoroutineScope,
) {
    /**
     * This must stay above analytics and resultFlow, because property initializers run top to
     * bottom and both of them read this delegate.
     */
    private val delegate: MailAuthDelegate = application.getDiContext()
        .obtainComponent(MailAuthComponent::class)
        .mailAuthDelegateFactory
        .create(
            scope = scope,
            configProvider = configProvider,
        )

    val analytics: MailAnalytics = MailAnalytics(
        loginAnalytics = delegate.getLoginAnalytics(configProvider.loginConfigProvider)
    )
    val resultFlow: SharedFlow<MailAuthResult> = delegate.resultFlow

    init {
        // The holder is a singleton, so a later MailAuth instance replaces this consumer for every
        // caller.
        MailDependenciesHolder.mailAuthAnalyticsConsumerProvider = analyticsConsumer
    }

    fun clear() {
        // This only nulls the holder's consumer, so the holder falls back to the stub; the
        // delegate is left untouched.
        MailDependenciesHolder.onClear()
    }

    fun onActivityCreated(activity: ComponentActivity) {
        delegate.onActivityCreated(activity)
    }

    suspend fun startAuthByLogin(login: String) {
        delegate.startAuthByLogin(login)
    }

    fun startAuthByVkidButton() {
        delegate.startAuthByVkidButton()
    }

    @InternalVkSdkApi
    fun startDebugFlow(mailAuthFlowType: MailAuthFlowType) {
        delegate.startDebugFlow(mailAuthFlowType)
    }
}
