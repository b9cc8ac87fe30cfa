package com.selmetec.youla.presentation.adapters.carousel

/**
 * Supplies the current carousel meta on demand, or null when there is none.
 */
fun interface CarouselMetaProvider {
    fun provide(): CarouselMeta?
}
