/*
 * Produces the navigation Action for a product by running YActionBuilder's productAction with a
 * Source marked as the create screen, returning whatever build gives, which may be null.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.ProductEntity

import javax.inject.Inject

class ProductActionBuilderHelper @Inject constructor() {

    fun getActionForIntent(product: ProductEntity): Action? {
        return YActionBuilder()
                .productAction(product, Source(Source.Screen.CREATE))
                .build()
    }
}
