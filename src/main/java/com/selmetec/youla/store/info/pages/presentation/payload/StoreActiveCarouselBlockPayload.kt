/*
 * Wraps an updated active carousel block item for the adapter, with default id 335, unlike every
 * other payload id here.
 */
package com.selmetec.youla.store.info.pages.presentation.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.info.pages.presentation.model.StoreActiveCarouselBlockItem

class StoreActiveCarouselBlockPayload(
    val newValue: StoreActiveCarouselBlockItem,
    override val id: Int = 335
) : Payload
