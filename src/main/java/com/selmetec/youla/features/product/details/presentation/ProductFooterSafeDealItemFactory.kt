/*
 * Builds the safe deal footer item for a product that can be bought. The static texts and the AB
 * button label are read once, when the factory is constructed. Each call then derives the two
 * price texts and the discount label from the product's discount data.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.R
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.presentation.footer.items.ProductFooterSafeDealItem
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class ProductFooterSafeDealItemFactory @Inject constructor(
    abConfigProvider: AbConfigProvider,
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter
) {

    private val guaranteeText: String =
        resourceProvider.getString(R.string.guarantee_of_money_return)
    private val buyNowText: String =
        resourceProvider.getString(com.selmetec.youla.product.R.string.buy_now)
    private val safeDealText: String =
        resourceProvider.getString(R.string.safedeal)
    /**
     * Read from the cached AB config at construction, so later config changes do not reach an
     * existing factory.
     */
    private val orderByButtonText: String =
        abConfigProvider.provideAbTestConfigCached().tests.orderByButtonText

    /**
     * Создаёт сейфдил для объявления
     */
    fun buildSafeDeal(product: ProductEntity): ProductFooterSafeDealItem {
        val hasDiscounts = hasDiscounts(product)
        val (priceTextInFloatingPanel, priceTextInTopPanel) = buildPriceTexts(
            product = product,
            hasDiscounts = hasDiscounts,
            discountedPrice = product.discountedPrice
        )
        val (discountsText, discountIcon) = buildDiscountLabel(product, hasDiscounts)
        // A blank AB label falls back to the buy_now text.
        val buttonText = if (orderByButtonText.isBlank()) buyNowText else orderByButtonText
        return ProductFooterSafeDealItem(
            discountIcon,
            priceTextInFloatingPanel,
            priceTextInTopPanel,
            discountsText,
            "button_slug_safe_deal",
            buttonText,
            safeDealText,
            SafeDealInfoDialogData(product.info?.paymentTitle, product.info?.paymentPopupDescription)
        )
    }

    private fun hasDiscounts(product: ProductEntity): Boolean {
        return product.discount > 0 || (product.discounts?.size ?: 0) > 0
    }

    /**
     * Returns the floating panel text first and the top panel text second. With discounts, the
     * floating panel gets the discounted price and the top panel the full price; without
     * discounts, the floating panel gets the full price and the top panel gets null.
     */
    private fun buildPriceTexts(
        product: ProductEntity,
        hasDiscounts: Boolean,
        discountedPrice: Long
    ): Pair<String, String?> {
        val priceText = product.price
        val priceTextInFloatingPanel = costFormatter.priceFormatter.format(priceText, product.priceText)
        return if (hasDiscounts) {
            val priceTextInTopPanel = costFormatter.priceFormatter.format(discountedPrice, product.priceText)
            priceTextInTopPanel to priceTextInFloatingPanel
        } else {
            priceTextInFloatingPanel to null
        }
    }

    private fun buildDiscountLabel(
        product: ProductEntity,
        hasDiscounts: Boolean
    ): Pair<String, Int> {
        // Without discount data, the label is the money-back guarantee text with the shield icon.
        if (!hasDiscounts) {
            return guaranteeText to R.drawable.icon_shield
        }
        val onlineBuyPriceWithDiscount =
            resourceProvider.getString(R.string.online_buy_price_with_discount)
        // Discount entries are matched by type code. A type 4 entry wins over a type 3 entry, and
        // when neither exists the generic text is filled with product.discount.
        val finalPriceDiscount =
            product.discounts
                ?.firstOrNull { it.type == 4 }
        val discount =
            product.discounts
                ?.firstOrNull { it.type == 3 }
        return when {
            finalPriceDiscount != null -> {
                val iconRes = R.drawable.icon_star
                finalPriceDiscount.name to iconRes
            }
            discount != null -> {
                val iconRes = R.drawable.icon_narncia
                discount.name to iconRes
            }
            else -> {
                // Reached when there is a positive discount and no matching list entry, or when
                // the list has neither type.
                val discountsText = String.format(onlineBuyPriceWithDiscount, product.discount)
                discountsText to R.drawable.icon_star
            }
        }
    }
}
