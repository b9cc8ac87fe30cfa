/*
 * Supplies the carousel position and order used when a subscriptions product show is reported.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.presentation.model.ProductMeta

interface SubscriptionsAdShowCarouselProvider {

    fun provide(product: ProductMeta.Product): Data

    class Data(
        val position: Int,
        val order: Int
    )
}
