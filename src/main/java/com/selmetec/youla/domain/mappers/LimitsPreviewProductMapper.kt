/*
 * Turns a product into a preview list item with image, name and a price formatted by the inherited
 * getPrice. It implements the RxJava Function interface, so it can be passed directly to operators
 * or called through apply, as LimitsMapper does.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.LimitsProductPreviewItem
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.functions.Function
import javax.inject.Inject

class LimitsPreviewProductMapper @Inject constructor(costFormatter: CostFormatter)
    : LimitsBaseMapper(costFormatter), Function<LimitsProduct, AdapterItem> {
    override fun apply(product: LimitsProduct): AdapterItem =
            product.run {
                LimitsProductPreviewItem(
                        imageUrl = imageUrl,
                        title = name,
                        price = getPrice(price)
                )
            }
}
