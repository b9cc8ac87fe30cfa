/*
 * Carries a new subscription state for a partial row update, tagged with PAYLOAD_SUBSCRIBED.
 */
package com.selmetec.youla.user_list.presentation.adapter

import com.selmetec.youla.models.Payload

internal class SubscribedPayload(val isSubscribed: Boolean) : Payload {
    private val payloadId = PAYLOAD_SUBSCRIBED
    override val id get() = payloadId
}
