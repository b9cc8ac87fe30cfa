/*
 * Builds the navigation action for a product and tags its source as the create screen; the result
 * may be null.
 */
package com.selmetec.youla.activities.product

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.models.entity.ProductEntity
import javax.inject.Inject

/**
 * Takes no dependencies, so injection creates it without further setup.
 */
class ProductActionBuilderHelper @Inject constructor() {
    fun getActionForIntent(product: ProductEntity): Action? =
            YActionBuilder()
                    .productAction(product, Source(Source.Screen.CREATE))
                    .build()
}
