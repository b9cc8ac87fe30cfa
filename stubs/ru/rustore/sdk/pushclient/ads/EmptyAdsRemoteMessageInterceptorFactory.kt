// Stand-in for the RuStore push client's ad-interceptor factory (not in the tree copy of the client).
package ru.rustore.sdk.pushclient.ads

import com.vk.push.common.component.TopicComponent
import com.vk.push.common.messaging.interceptor.PushInterceptor

/**
 * Builds the interceptor that drops ad pushes for the target that EmptyPushAdsProvider binds; each
 * call makes a new one.
 */
internal class EmptyAdsRemoteMessageInterceptorFactory {

    fun create(topicComponent: TopicComponent): PushInterceptor =
        EmptyAdsRemoteMessageInterceptor(topicComponent)
}
