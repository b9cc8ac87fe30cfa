/*
 * Carries a whole PhotoGalleryItem, with a fixed default id.
 */
package com.selmetec.youla.presentation.adapters.gallery

import com.selmetec.youla.presentation.adapters.Payload

data class PhotoGalleryPayload(
    val item: PhotoGalleryItem,
    override val id: Int = 319
) : Payload
