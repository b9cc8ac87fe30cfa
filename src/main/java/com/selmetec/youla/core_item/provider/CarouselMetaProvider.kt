/*
 * Declares one source of carousel metadata; provide may return null.
 */
package com.selmetec.youla.core_item.provider

import com.selmetec.youla.presentation.model.CarouselMeta

interface CarouselMetaProvider {

    fun provide(): CarouselMeta?
}
