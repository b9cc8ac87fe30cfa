/*
 * Fetches one page of a carousel's products by passing the request params and carousel id straight
 * to the carousel service, with no caching or transformation.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.services.CarouselService
import io.reactivex.Single
import javax.inject.Inject

class CarouselProductsProvider @Inject constructor(
        private val service : CarouselService
) {

    fun provide(params: YParams, carouselId : String): Single<out List<ProductEntity>> = service.getCarouselPage(params, carouselId)
}
