// Stand-in for the VK push SDK's com.vk.push.common.messaging.NotificationAnalyticsPayload (the maker's own SDK): analytics values carried by a push notification.
package com.vk.push.common.messaging

data class NotificationAnalyticsPayload(
    val messageId: String? = null,
    val values: Map<String, String> = emptyMap()
)
