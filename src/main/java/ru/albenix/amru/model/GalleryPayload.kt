/*
 * Advert ids plus seller and newness flags for a gallery, built field by field or taken from an
 * Advert.
 */
package ru.albenix.amru.model

data class GalleryPayload(
    override val advertId: String,
    override val youlaId: String?,
    val isAutoSalon: Boolean,
    val isNew: Boolean,
) : AdvertIdentifiable {
    constructor(advert: Advert) : this(
        advertId = advert.id,
        youlaId = advert.youlaId,
        isAutoSalon = advert.isSellerAutoSalon(),
        isNew = advert.isNew(),
    )
}
