// Stand-in for the VK push SDK's com.vk.push.common.messaging.RemoteMessage (the maker's own SDK): one received push message.
package com.vk.push.common.messaging

data class RemoteMessage(
    val messageId: String? = null,
    val priority: Int = 0,
    val ttl: Int = 0,
    val from: String? = null,
    val collapseKey: String? = null,
    val data: Map<String, String> = emptyMap(),
    val rawData: ByteArray? = null
)
