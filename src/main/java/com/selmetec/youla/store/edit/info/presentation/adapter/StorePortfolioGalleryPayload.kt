/*
 * Carries a StorePhotoGalleryItem as a Payload, with an id that defaults to 343 unless a caller
 * passes another.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem

data class StorePortfolioGalleryPayload(
    val item: StorePhotoGalleryItem,
    override val id: Int = 343
) : Payload
