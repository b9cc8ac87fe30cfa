/*
 * Carries the new carousel item as a partial-update payload with a fixed id.
 */
package com.selmetec.youla.presentation.adapters.carousel

import com.selmetec.youla.presentation.adapters.Payload

data class CarouselPayload(
    val newValue: CarouselItem
) : Payload {
    override val id: Int get() = 315
}
