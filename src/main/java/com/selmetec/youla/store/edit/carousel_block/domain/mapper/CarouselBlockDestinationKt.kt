/*
 * Converts to CarouselBlockDestination either from the API enum StoreBlockProductListType or from
 * a slug string. Both directions fall back to UNKNOWN when nothing matches.
 */
package com.selmetec.youla.store.edit.carousel_block.domain.mapper

import com.selmetec.youla.type.StoreBlockProductListType

fun StoreBlockProductListType.toBlockDestination(): CarouselBlockDestination {
    // Any API type other than the three mapped ones, including values added later, falls into the
    // else branch.
    return when (this) {
        StoreBlockProductListType.DISCOUNT -> CarouselBlockDestination.DISCOUNT
        StoreBlockProductListType.NEW -> CarouselBlockDestination.NEW
        StoreBlockProductListType.CUSTOM -> CarouselBlockDestination.CUSTOM
        else -> CarouselBlockDestination.UNKNOWN
    }
}

/**
 * Scans all constants and compares slugs exactly and case-sensitively; for example "discount"
 * gives DISCOUNT, while "Discount" gives UNKNOWN.
 */
fun getCarouselBlockDestinationByString(slug: String): CarouselBlockDestination =
    CarouselBlockDestination.values()
        .firstOrNull { carouselBlockDestination ->
            carouselBlockDestination.slug == slug
        } ?: CarouselBlockDestination.UNKNOWN
