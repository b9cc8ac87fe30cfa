/*
 * Chooses the floating footer item for a product page. The user's own products get a bonuses item,
 * others that can be bought get the safe-deal item from ProductFooterSafeDealItemFactory, and
 * everything else gets none. The bonuses item shows the price after discount or promocode, an
 * optional cashback text, a fixed caption and the my-cashback button slug.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.R
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.product.presentation.footer.items.ProductFooterMyBonusesItem
import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class ProductFooterItemFactory @Inject constructor(
    private val productPageManager: ProductPageManager,
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter,
    private val safeDealItemFactory: ProductFooterSafeDealItemFactory
) {

    /**
     * Returns null unless the product has a positive discount or a non-empty discounts list.
     */
    private fun buildBonusesItem(
        product: ProductEntity,
        selectedPromocode: PromocodesData?
    ): ProductFooterMyBonusesItem? {
        if ((product.discount > 0) || (product.discounts?.size ?: 0) > 0) {

            val plural = resourceProvider.getString(R.string.plus_space_s)
            val first = resourceProvider.getString(R.string.bonus_1)
            val second = resourceProvider.getString(R.string.bonus_2)
            val third = resourceProvider.getString(R.string.bonus_5)
            val myBonusText = resourceProvider.getString(R.string.you_get_by_online_sell)

            // A selected promocode's discount price takes precedence over the product's discounted
            // price.
            val price = selectedPromocode?.discountPrice ?: product.discountedPrice
            val formattedPrice = costFormatter.priceFormatter.format(
                price,
                product.priceText
            )
            val formatCashBack = product.cashback
            // Cashback above 0 becomes the count followed by the form TypeFormatter.pluralForm
            // picks from the three bonus strings, inserted into the plus_space_s template.
            // Cashback of 0 or less gives no cashback text.
            val cashbackText =
            if (formatCashBack > 0) {
                String.format(
                    plural,
                    formatCashBack.toString() + TypeFormatter.pluralForm(
                        formatCashBack,
                        first,
                        second,
                        third
                    )
                )
            } else {
                null
            }
            return ProductFooterMyBonusesItem(formattedPrice, cashbackText, myBonusText, "button_slug_my_cashback")
        } else {
            return null
        }
    }

    /**
     * isMyProduct is checked first, so an own product never gets the safe-deal item, even if
     * isCanBuy is set.
     */
    fun buildFloatingItem(product: ProductEntity, selectedPromocode: PromocodesData?): AdapterItem? {
        return if (productPageManager.isMyProduct(product)) {
            buildBonusesItem(product, selectedPromocode)
        } else if (product.isCanBuy) {
            safeDealItemFactory.buildSafeDeal(product, selectedPromocode)
        } else {
            null
        }
    }
}
