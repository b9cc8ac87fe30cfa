/*
 * Pairs a chat message event with an optional chat, a notify flag and a from value, and runs a
 * JSONObject block on the event's analytics payload.
 */
package com.selmetec.youla.channels

import com.selmetec.youla.channels.bundle.ChatEvent
import com.selmetec.youla.messenger.models.entity.ChatEntity
import org.json.JSONObject

private data class LoadParams(
    val event: ChatEvent.Message,
    val chat: ChatEntity? = null,
    val notify: Boolean,
    val from: Int
) {
    inline fun withAnalyticsPayload(block: (JSONObject.() -> Unit)) {
        val analyticsPayload = event.analyticsPayload
        // The block is skipped when the payload is null or when from is anything other than -1001.
        if (analyticsPayload != null && from == -1001) {
            block(analyticsPayload)
        }
    }
}
