/*
 * Carries an updated gallery text block item as an adapter payload, with default id 336, unlike
 * the others here.
 */
package com.selmetec.youla.store.info.pages.presentation.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.info.pages.presentation.model.StoreGalleryTextBlockItem

class StoreGalleryTextBlockPayload(
    val newValue: StoreGalleryTextBlockItem,
    override val id: Int = 336
) : Payload
