/*
 * Builds the safe-deal footer item for a product page from the product and an optional selected
 * promocode. buildSafeDeal first decides whether any discount or promocode price applies, then
 * passes that flag to formatPrices for the current and struck-out prices and to resolveBadge for
 * the badge text and icon. It also chooses the button text from the cached A/B config, falling
 * back to a string resource. All fixed strings are resolved once, when the factory is constructed,
 * and are reused for every product.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.R
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.product.presentation.footer.items.ProductFooterSafeDealItem
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData
import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class ProductFooterSafeDealItemFactory @Inject constructor(
    abConfigProvider: AbConfigProvider,
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter
) {
    private val guaranteeText = resourceProvider.getString(R.string.guarantee_of_money_return)
    private val buyNowText = resourceProvider.getString(R.string.buy_now)
    private val actionButtonText = resourceProvider.getString(com.selmetec.youla.core.R.string._byu)
    /**
     * Read once from the cached A/B config when the factory is created, so this instance does not
     * see later config changes; buildSafeDeal treats a blank value as "not set".
     */
    private val orderByButtonText: String =
        abConfigProvider.provideAbTestConfigCached().tests.orderByButtonText

    /**
     * Returns badge text and drawable id. With no discount and no promocode it shows the guarantee
     * badge. Otherwise the checks run in this order: a promocode, then the first discount of type
     * 4, then the first of type 3, and finally the generic discount text. Example: hasDiscounts is
     * true, there is no promocode, and the discounts list holds one entry of type 3, so the result
     * is that entry's name with the promocode icon.
     */
    private fun resolveBadge(
        product: ProductEntity,
        hasDiscounts: Boolean,
        selectedPromocode: PromocodesData?
    ): Pair<String, Int> {
        return when {
            !hasDiscounts && selectedPromocode == null -> guaranteeText to R.drawable.ic_secure_16
            else -> {
                // Used only in the last fallback, as a format string that receives
                // product.discount through String.format.
                val promoText = resourceProvider.getString(R.string.online_buy_price_with_discount)
                val personalDiscount = product.discounts?.firstOrNull { it.type == 4 }
                val lastOfferDiscount = product.discounts?.firstOrNull { it.type == 3 }
                when {
                    selectedPromocode != null -> resourceProvider.getString(com.selmetec.youla.promocodes.R.string.promocodes_product_safe_deal) to
                            com.selmetec.youla.base.resources.R.drawable.ic_promocode_16

                    personalDiscount != null -> personalDiscount.name to
                            com.selmetec.youla.base.resources.R.drawable.ic_discount_16

                    lastOfferDiscount != null -> lastOfferDiscount.name to
                            com.selmetec.youla.base.resources.R.drawable.ic_promocode_16

                    else -> String.format(promoText, product.discount) to
                            com.selmetec.youla.base.resources.R.drawable.ic_discount_16
                }
            }
        }
    }

    /**
     * Returns the price to show and the old price. The old price is null when nothing is
     * discounted. Both values use the product's priceText.
     */
    private fun formatPrices(
        product: ProductEntity,
        hasDiscounts: Boolean,
        discountedPrice: Long
    ): Pair<String, String?> {
        val priceFormatter = costFormatter.priceFormatter
        return if (!hasDiscounts) {
            priceFormatter.format(product.price, product.priceText) to null
        } else {
            priceFormatter.format(discountedPrice, product.priceText) to
                    priceFormatter.format(product.price, product.priceText)
        }
    }

    /**
     * Example: the product price is 1000 and the promocode discountPrice is 900, so the item shows
     * 900 with 1000 struck out. A promocode whose discountPrice is null, on a product without
     * discounts, still gets the promocode badge, but only the plain price is shown.
     */
    fun buildSafeDeal(
        product: ProductEntity,
        selectedPromocode: PromocodesData?
    ): ProductFooterSafeDealItem {
        val hasDiscount = hasDiscount(product)
        val promocodeDiscountPrice = selectedPromocode?.discountPrice
        val hasDiscounts = hasDiscount || promocodeDiscountPrice != null
        // A promocode price, when present, overrides the product's own discountedPrice.
        val discountedPrice = promocodeDiscountPrice ?: product.discountedPrice

        val (priceText, oldPriceText) = formatPrices(product, hasDiscounts, discountedPrice)
        val (badgeText, badgeIcon) = resolveBadge(product, hasDiscounts, selectedPromocode)
        val buttonText =
            if (orderByButtonText.isNotBlank()) orderByButtonText else buyNowText

        val data = SafeDealInfoDialogData(
            product.info?.paymentTitle,
            product.info?.paymentPopupDescription
        )

        // Arguments are positional, so their order must match the ProductFooterSafeDealItem
        // constructor; the slug is fixed for every safe-deal item.
        return ProductFooterSafeDealItem(
            badgeIcon,
            priceText,
            oldPriceText,
            badgeText,
            "button_slug_safe_deal",
            buttonText,
            actionButtonText,
            data,
        )
    }

    /**
     * True when the single discount value is positive or the discounts list has any entry; a null
     * list counts as empty.
     */
    private fun hasDiscount(product: ProductEntity): Boolean =
        product.discount > 0 || (product.discounts?.size ?: 0) > 0
}
