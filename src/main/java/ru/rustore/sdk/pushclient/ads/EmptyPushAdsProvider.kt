/*
 * Ads provider with no ads behaviour of its own: binding only installs the interceptor that clears
 * the ads-topic subscription, and toggling ads is refused.
 */
package ru.rustore.sdk.pushclient.ads

import com.vk.push.common.ads.PushAdsProvider
import com.vk.push.common.analytics.AnalyticsSenderProvider
import com.vk.push.common.component.PushTokenComponent
import com.vk.push.common.component.TopicComponent
import com.vk.push.common.logger.LoggerProvider
import com.vk.push.common.messaging.interceptor.PushInterceptorStoreProvider
import com.vk.push.common.token.OnNewPushTokenListenerStoreProvider
import ru.rustore.sdk.core.tasks.Task

internal class EmptyPushAdsProvider(
    private val emptyAdsRemoteMessageInterceptorFactory: EmptyAdsRemoteMessageInterceptorFactory
) : PushAdsProvider {
    /**
     * Every call throws IllegalStateException, so callers must not switch ads on or off through
     * this provider.
     */
    override fun setEnabled(isEnabled: Boolean): Task<Unit> {
        throw IllegalStateException("Don't call setEnabled on EmptyPushAdsProviderImpl")
    }

    /**
     * The where clause requires target to implement all six listed interfaces at once.
     */
    override fun <T> bind(target: T)
            where T : PushInterceptorStoreProvider, T : TopicComponent, T : PushTokenComponent, T : OnNewPushTokenListenerStoreProvider, T : AnalyticsSenderProvider, T : LoggerProvider {
        // The same target is handed to the factory and also supplies the interceptor store that
        // receives the new interceptor.
        emptyAdsRemoteMessageInterceptorFactory
            .create(target)
            .let { target.providePushInterceptorStore().addPushInterceptor(it) }
    }
}
