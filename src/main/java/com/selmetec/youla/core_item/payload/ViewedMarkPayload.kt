/*
 * Payload with the fixed id 343 and no data, which compares by identity.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.models.Payload

class ViewedMarkPayload : Payload {
    override val id: Int = 343
}
