/*
 * Maps a VasProduct to a preview row holding its id, first image URL, name and price.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.VasProduct
import com.selmetec.youla.models.presentation.VasPreviewProductItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Function

import javax.inject.Inject

class VasPreviewProductMapper @Inject constructor(
    resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
) : VasBaseMapper(resourceProvider, costFormatter) , Function<VasProduct, VasPreviewProductItem> {

    /**
     * The price text comes from getPrice inherited from VasBaseMapper, which gets the resource
     * provider and cost formatter from this constructor.
     */
    override fun apply(product: VasProduct): VasPreviewProductItem {
        return VasPreviewProductItem(
            id = product.productId,
            img = product.productFirstImgUrl,
            title = product.productName,
            price = getPrice(product.productPrice)
        )
    }
}
