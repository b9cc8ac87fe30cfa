/*
 * Contract for a view that displays a list of product info items.
 */
package com.selmetec.youla.views.product

import com.selmetec.youla.models.product.ProductInfoItem

interface IProductInfoView {

    fun update(items: List<ProductInfoItem>)

}
