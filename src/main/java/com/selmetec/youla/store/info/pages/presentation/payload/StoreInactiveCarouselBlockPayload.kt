/*
 * Wraps an updated inactive carousel block item for the adapter, with default id 341, unlike every
 * other payload id here.
 */
package com.selmetec.youla.store.info.pages.presentation.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.info.pages.presentation.model.StoreInactiveCarouselBlockItem

class StoreInactiveCarouselBlockPayload(
    val newValue: StoreInactiveCarouselBlockItem,
    override val id: Int = 341
) : Payload
