/*
 * Supplies a product item's carousel position and order, which the ad-show handler reports for
 * that product.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta

internal interface SubscriptionsAdShowCarouselProvider {
    fun provide(product: ProductItemMeta): Data

    class Data(val position: Int, val order: Int)
}
