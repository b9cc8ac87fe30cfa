/*
 * Chooses the floating footer item for the product page. An own product gets a bonuses item, a
 * product that can be bought gets the safe deal item from ProductFooterSafeDealItemFactory, and
 * any other product gets nothing.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.R
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.footer.items.ProductFooterMyBonusesItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class ProductFooterItemFactory @Inject constructor(
    private val productPageManager: ProductPageManager,
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter,
    private val safeDealItemFactory: ProductFooterSafeDealItemFactory
) {

    /**
     * Ownership is checked first, so an own product never gets the safe deal item even when
     * isCanBuy is set.
     */
    fun buildFloatingItem(product: ProductEntity): AdapterItem? =
        when {
            productPageManager.isMyProduct(product) -> {
                buildMyBonusesItem(product)
            }
            product.isCanBuy -> {
                safeDealItemFactory.buildSafeDeal(product)
            }
            else -> {
                null
            }
        }

    private fun buildMyBonusesItem(product: ProductEntity): ProductFooterMyBonusesItem? {
        // Bonuses exist when the product has a positive discount or a non-empty discounts list;
        // otherwise there is no item.
        val hasBonuses = product.discount > 0 || (product.discounts?.size ?: 0) > 0
        if (!hasBonuses) return null
        val subTextSingle = resourceProvider.getString(R.string.you_will_get_bonuses_single)
        val bonus1Text = resourceProvider.getString(R.string.bonus_1)
        val bonus2Text = resourceProvider.getString(R.string.bonus_2)
        val bonus5Text = resourceProvider.getString(R.string.bonus_5)
        val buttonText = resourceProvider.getString(R.string.you_get_by_online_sell)
        // The price shown is the discounted price.
        val priceText = costFormatter.priceFormatter.format(product.discountedPrice, product.priceText)
        // Sub text exists only when cashback is positive. For example, cashback 5 gives "5"
        // followed by the plural form pluralForm picks from the three bonus strings, placed into
        // you_will_get_bonuses_single; otherwise the sub text is null.
        val subText = product.cashback
            .takeIf { it > 0 }
            ?.let { cashback ->
                val bonusFormat = TypeFormatter.pluralForm(cashback, bonus1Text, bonus2Text, bonus5Text)
                String.format(subTextSingle, cashback.toString() + bonusFormat)
            }
        return ProductFooterMyBonusesItem(
            priceText,
            subText,
            buttonText,
            "button_slug_my_cashback"
        )
    }
}
