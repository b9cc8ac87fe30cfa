/*
 * Payload carrying a changed Decorations value under a fixed id.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.presentation.model.Decorations

data class DecorationChangedPayload(val decoration: Decorations) : Payload {
    override val id: Int get() = 322
}
