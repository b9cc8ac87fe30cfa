/*
 * Analytics event named vkcm_sdk_client_init that carries the push token and whether pushes are
 * enabled; params builds a new map on each read.
 */
package ru.rustore.sdk.pushclient.analytics

import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.set
import com.vk.push.core.analytics.setPushToken

internal data class ClientSdkInitAnalyticsEvent(
    private val pushToken: String?,
    private val arePushesEnabled: Boolean
) : BaseAnalyticsEvent("vkcm_sdk_client_init") {
    override val params: Map<String, String>
        get() = buildMap<String, String> {
            setPushToken(pushToken)
            // The imported set extension is what lets a Boolean be stored in this String-valued
            // map.
            this["are_pushes_enabled"] = arePushesEnabled
        }
}
