/*
 * Sealed set of adapter parameters; Carousel carries its CarouselMeta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.CarouselMeta

sealed class AdapterParams {
    class Carousel(val meta: CarouselMeta) : AdapterParams()
}
