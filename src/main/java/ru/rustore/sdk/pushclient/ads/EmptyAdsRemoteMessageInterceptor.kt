/*
 * Intercepts incoming push messages sent from the ads topic. For such a message it drops the
 * device's subscription to that topic and returns true. It returns false for every other sender.
 */
package ru.rustore.sdk.pushclient.ads

import com.vk.push.common.component.TopicComponent
import com.vk.push.common.messaging.RemoteMessage
import com.vk.push.common.messaging.interceptor.PushInterceptor

/**
 * Тут мы удаляем подписку на рекламный топик, если ранее она была
 */
internal class EmptyAdsRemoteMessageInterceptor(
    private val topicComponent: TopicComponent
) : PushInterceptor {
    override fun onIntercept(remoteMessage: RemoteMessage): Boolean {
        val isHidden = if (remoteMessage.from == "ru.vk.store_ads") {
            topicComponent.unsubscribeFromTopic("ru.vk.store_ads")
            true
        } else {
            false
        }
        // The local name treats true as meaning the message is hidden.
        return isHidden
    }
}
