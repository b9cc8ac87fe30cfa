// Stand-in for the VK push SDK's com.vk.push.common.ads.PushAdsProvider (the maker's own SDK): the push client's advertising part.
package com.vk.push.common.ads

import com.vk.push.common.analytics.AnalyticsSenderProvider
import com.vk.push.common.component.PushTokenComponent
import com.vk.push.common.component.TopicComponent
import com.vk.push.common.logger.LoggerProvider
import com.vk.push.common.messaging.interceptor.PushInterceptorStoreProvider
import com.vk.push.common.token.OnNewPushTokenListenerStoreProvider
import ru.rustore.sdk.core.tasks.Task

interface PushAdsProvider {
    fun setEnabled(isEnabled: Boolean): Task<Unit>

    fun <T> bind(target: T)
        where T : PushInterceptorStoreProvider, T : TopicComponent, T : PushTokenComponent,
              T : OnNewPushTokenListenerStoreProvider, T : AnalyticsSenderProvider, T : LoggerProvider
}
