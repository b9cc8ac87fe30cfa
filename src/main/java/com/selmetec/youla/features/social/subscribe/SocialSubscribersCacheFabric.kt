/*
 * Hands out SubscribeObject instances by key and caches them. The key "vk" maps to a VkSubscribe,
 * and every other key shares one IntentSubscribe stored under "intent".
 */
package com.selmetec.youla.features.social.subscribe

import androidx.activity.ComponentActivity

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.social.SubscribeObject
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.presentation.delegate.SubscribersFabricProvider
import com.selmetec.youla.webview.di.WebViewScope

import java.util.HashMap

import javax.inject.Inject

@WebViewScope
class SocialSubscribersCacheFabric @Inject constructor(
    private val vkApi: VKApi,
    private val schedulers: SchedulersFactory
) : SubscribersFabricProvider {

    private val subscribers: MutableMap<String, SubscribeObject> = HashMap()

    override fun buildSubscriber(key: String): SubscribeObject {
        return if (key == "vk") {
            // A VkSubscribe created here has no activity attached, so it can finish a subscription
            // only when VK is already logged in, until attachActivity replaces it.
            subscribers[key] ?: VkSubscribe(
                vkApi,
                schedulers,
            ).apply { subscribers[key] = this }
        } else {
            subscribers["intent"] ?: IntentSubscribe().apply { subscribers["intent"] = this }
        }
    }

    override fun attachActivity(activity: ComponentActivity) {
        // Always replaces the cached VK subscriber with one bound to the new activity
        val vkSubscribe = VkSubscribe(
            vkApi,
            schedulers,
        )
        // The activity is attached before the instance is cached, so the stored instance can
        // already launch the VK login.
        vkSubscribe.attachActivity(activity)
        subscribers["vk"] = vkSubscribe
    }
}
