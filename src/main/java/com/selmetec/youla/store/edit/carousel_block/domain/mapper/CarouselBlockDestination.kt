/*
 * Names each carousel product list kind and pairs it with its string slug.
 */
package com.selmetec.youla.store.edit.carousel_block.domain.mapper

enum class CarouselBlockDestination(
    val slug: String
) {
    NEW("new"),
    DISCOUNT("discount"),
    CUSTOM("custom"),
    UNKNOWN("")
}
