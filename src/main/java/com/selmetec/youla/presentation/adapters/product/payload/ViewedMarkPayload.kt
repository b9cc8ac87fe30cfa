/*
 * A payload with no data; only its fixed id 343 matters.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload

class ViewedMarkPayload : Payload {
    override val id: Int = 343
}
