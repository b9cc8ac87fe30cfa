/*
 * Turns a ChooseProductDto into the ChooseProductItem row that the adapter shows. Prices are
 * formatted through CostFormatter. The discount is filled into a localized percent template by
 * formatDiscount.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.choose_product.adapter.ChooseProductItem
import com.selmetec.youla.choose_product.contract.api.ChooseProductDto
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class ProductEntityToChooseProductItemMapper @Inject constructor(
        resourceProvider: ResourceProvider,
        private val costFormatter: CostFormatter,
) {
    /**
     * The template is read once, when the mapper is built, and is reused on every map call.
     */
    private val discountPercentFormat = resourceProvider.getString(com.selmetec.youla.core.R.string.discount_percent)

    fun map(product: ChooseProductDto): ChooseProductItem {
        val discountFormatted: String = formatDiscount(product.discount)

        // priceText shows the discounted price, while oldPrice shows the full price. The full
        // price is also kept unformatted in price.
        return ChooseProductItem(
            id = product.id,
            name = product.name,
            picUrl = product.image,
            priceText = costFormatter.priceFormatter.format(product.discountedPrice, false),
            price = product.price,
            oldPrice = costFormatter.priceFormatter.format(product.price, false),
            discount = discountFormatted,
            promotionIconUrls = product.promotionIconUrlList,
            category = product.category,
            subCategory = product.subCategory
        )
    }

    /**
     * A discount of zero or less yields an empty string, so that row shows no discount text. A
     * discount of 15 is substituted into the template through String.format.
     */
    private fun formatDiscount(discount: Int): String = if (discount > 0) {
        String.format(discountPercentFormat, discount)
    } else {
        ""
    }
}
