/*
 * Has no content of its own: each onCreate logs one return event through the injected analytics
 * and then calls finish.
 */
package com.vk.auth.smartflow.impl.maxmessenger

import android.os.Bundle
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.superapp.analytics.MaxMessengerAnalytics
import com.vk.superapp.analytics.di.SakAnalyticsComponent
import com.vk.superapp.core.ui.component.VkSdkActivity

// Reports the return from the Max app and closes right away.
class MaxMessengerReturnActivity : VkSdkActivity(), ComponentConsumer {

    /**
     * Obtained from the DI context when the instance is constructed, so it is available before
     * onCreate runs.
     */
    private val analytics: MaxMessengerAnalytics =
        getWeakRefDiContext().obtainComponent(SakAnalyticsComponent::class).maxMessengerAnalytics

    override fun tag(): String = "MaxMessengerReturnActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.onReturnFromMaxApp()
        finish()
    }
}
