/*
 * Supplies the carousel metadata, or null when there is none.
 */
package com.selmetec.youla.adapters.viewholders.main

import com.selmetec.youla.presentation.model.CarouselMeta

interface CarouselMetaProvider {

    fun provide(): CarouselMeta?

}
