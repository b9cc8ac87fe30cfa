/*
 * Sealed parameter type tagged with an interactor id; Carousel carries carousel metadata.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta

sealed class InteractorParams(
    val interactorId: Int
) {
    class Carousel(val data: CarouselMeta) : InteractorParams(CAROUSEL_INTERACTOR)
}
