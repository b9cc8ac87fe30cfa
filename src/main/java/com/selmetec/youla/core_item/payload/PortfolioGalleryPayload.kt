/*
 * Wraps one PhotoGalleryItem as a Payload whose id defaults to 319.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryItem
import com.selmetec.youla.models.Payload

data class PortfolioGalleryPayload(
    val item: PhotoGalleryItem,
    override val id: Int = 319
) : Payload
