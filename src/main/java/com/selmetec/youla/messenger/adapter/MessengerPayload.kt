/*
 * Payload that tags a list change with a numeric id and carries the item the row should now show.
 */
package com.selmetec.youla.messenger.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.AdapterItem

internal const val MESSENGER_PAYLOAD = 13

internal class MessengerPayload(
        private val payloadId: Int,
        val item: AdapterItem
) : Payload {
    override val id: Int get() = payloadId
}
