/*
 * Hands out one shared subscriber per resource kind: the "vk" key gets a VkSubscribe, and every
 * other key shares a single IntentSubscribe.
 */
package com.selmetec.youla.social.subscribe

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.social.SubscribeObject
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.features.social.subscribe.IntentSubscribe
import com.selmetec.youla.features.social.subscribe.VkSubscribe
import javax.inject.Inject

class SubscribersCacheFabric @Inject constructor(
        private val vkApi: VKApi,
        private val schedulersFactory: SchedulersFactory
) : SubscribersFabric {

    /**
     * Holds at most two entries, "vk" and "intent", and is never cleared, so repeated calls return
     * the same object.
     */
    private val cache = hashMapOf<String, SubscribeObject>()

    /**
     * Any key other than "vk", such as "ok", is looked up and stored under "intent".
     */
    override fun buildSubscriber(key: String): SubscribeObject =
            when (key) {
                "vk" -> cache[key] ?: VkSubscribe(vkApi, schedulersFactory).let { cache[key] = it; it }
                else -> cache["intent"] ?: IntentSubscribe().let { cache["intent"] = it; it }
            }
}
