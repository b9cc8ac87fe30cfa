/*
 * Sealed parameter types, each bound to an interactor id; Carousel carries CarouselMeta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.CarouselMeta

sealed class InteractorParams(val interactorId: Int) {
    class Carousel(val data: CarouselMeta) : InteractorParams(CAROUSEL_INTERACTOR)
}
