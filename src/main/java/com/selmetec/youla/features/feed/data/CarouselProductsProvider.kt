/*
 * Injectable wrapper that fetches one page of products for a carousel id by passing the params
 * straight to CarouselService, with no caching or mapping.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.model.YParams
import io.reactivex.Single
import javax.inject.Inject

class CarouselProductsProvider @Inject constructor(
    private val service: CarouselService,
) {

    fun provide(params: YParams, carouselId: String): Single<out List<ProductEntity>> {
        return service.getCarouselPage(params, carouselId)
    }

}
