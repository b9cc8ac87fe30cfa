/*
 * Turns a product entity into the buy-bar model for the product screen, or null when no buy bar
 * applies. Localized strings and two A/B values are read once at construction. buildBuyItem then
 * picks one of five outcomes: partner-link shop, own product with discount, another user's product
 * with discount, product without discount, or none. Every price goes through the same cost
 * formatter chain with the category, free, agreement and rouble labels.
 */
package com.selmetec.youla.product

import android.content.res.Resources
import com.selmetec.youla.R
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.InfoDialogData
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.product.ProductBuyItem
import com.selmetec.youla.models.product.ProductBuyItemType
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty

class ProductBuyItemFabric(
        private val resources: Resources,
        abConfigProvider: AbConfigProvider) {

    private val moneyReturn = resources.getString(R.string.guarantee_of_money_return)

    private val onlineBuyPriceWithDiscount = resources.getString(R.string.online_buy_price_with_discount)

    private val averageBuyPriceWithDiscount = resources.getString(R.string.lower_than_average_buy_price_with_discount)

    private val buy = resources.getString(R.string.buy)

    private val buyNow = resources.getString(R.string.buy_now)

    private val youGetByOnlineSell = resources.getString(R.string.you_get_by_online_sell)

    private val priceFormatString = resources.getString(R.string.plus_space_s)

    private val bonuses1 = resources.getString(R.string.bonus_1)

    private val bonuses2 = resources.getString(R.string.bonus_2)

    private val bonuses5 = resources.getString(R.string.bonus_5)

    private val rub = resources.getString(R.string.roubles_short)

    private val free = resources.getString(R.string.free)

    private val agreement = resources.getString(R.string.agreement)

    /**
     * A blank value makes the bottom title fall back to the buy_now string.
     */
    private val orderByButtonText = abConfigProvider.provideAbTestConfig().tests.orderByButtonText

    /**
     * Nullable map whose description and title keys override the partner button texts; each falls
     * back to a string resource when the map or the key is missing.
     */
    private val partnerLinkButtonAb = abConfigProvider.provideAbTestConfig().tests.partnerLinkButton

    fun buildBuyItem(product: ProductEntity, isMyProduct: Boolean): ProductBuyItem? {
        // A product counts as discounted when discount is positive or the discounts list is
        // non-empty; a null list counts as empty.
        val hasDiscounts = product.discount > 0 || (product.discounts?.size ?: 0) > 0

        // A partner link takes priority over every other branch, including isCanBuy and ownership.
        if (product.partnerLink.isNotNullAndNotEmpty()) {
            return buildExternalShopProduct(hasDiscounts, product)
        }
        // && binds tighter than ||, so this reads isCanBuy || (isMyProduct && hasDiscounts). For
        // example, isCanBuy=false, mine=true with discount 10 still gets a bar, while
        // isCanBuy=false and mine=false always returns null.
        if (product.isCanBuy || isMyProduct && hasDiscounts) {
            val payText = if (orderByButtonText.isNotBlank()) orderByButtonText else buyNow
            val formattedPrice = TypeFormatter.CostFormatter.Builder(product.price.toDouble())
                    .withCategory(product.category)
                    .withFree(free)
                    .withAgreement(agreement)
                    .withRoubleShort(rub)
                    .build()
            // Popup data for payment info, used only by the two non-owner layouts.
            val data = InfoDialogData(
                    R.drawable.icon_secure_100,
                    product.info?.paymentTitle,
                    product.info?.paymentPopupDescription,
                    null,
                    null)
            if (hasDiscounts) {
                val formattedDiscountedPrice = TypeFormatter.CostFormatter.Builder(product.discountedPrice.toDouble())
                        .withCategory(product.category)
                        .withFree(free)
                        .withAgreement(agreement)
                        .withRoubleShort(rub)
                        .build()
                return if (isMyProduct) {
                    // The text is the cashback number followed by a bonus word that
                    // TypeFormatter.pluralForm picks from the 1/2/5 forms, passed through the
                    // plus-space template; zero or negative cashback leaves it null.
                    val cashbackText = if (product.cashback > 0) {
                        String.format(priceFormatString, product.cashback.toString() + TypeFormatter.pluralForm(product.cashback, bonuses1, bonuses2, bonuses5))
                    } else  {
                        null
                    }
                    // The owner view shows only the discounted price, the cashback and the
                    // online-sell text, with no icon, crossed-out price or button title.
                    ProductBuyItem(
                            null,
                            formattedDiscountedPrice,
                            null,
                            cashbackText,
                            youGetByOnlineSell,
                            type = ProductBuyItemType.MyProductWithDiscount())
                } else {
                    // A discount entry of type 4 wins over one of type 3 for the top title, and a
                    // type 3 entry also switches the icon to the coupon one.
                    val discountItem = product.discounts?.firstOrNull { it.type == 4 }
                    val couponItem = product.discounts?.firstOrNull { it.type == 3 }
                    var iconId = R.drawable.ic_discount_16
                    // With neither entry present, the title comes from a template filled with
                    // product.discount, and China-type products use a different template.
                    val topTitle = when {
                        discountItem != null ->
                            discountItem.name
                        couponItem != null -> {
                            iconId = R.drawable.ic_coupon_16
                            couponItem.name
                        }
                        Product.TYPE.isChina(product.type) ->
                            String.format(averageBuyPriceWithDiscount, product.discount)
                        else ->
                            String.format(onlineBuyPriceWithDiscount, product.discount)
                    }
                    // The discounted price sits on the left and the regular price in the center.
                    ProductBuyItem(
                            leftIcon = iconId,
                            leftTitle = formattedDiscountedPrice,
                            centerTitle = formattedPrice,
                            rightTitle = topTitle,
                            bottomTitle = payText,
                            buyButtonTitle = buy,
                            type = ProductBuyItemType.OtherProductWithDiscount(dialogData = data))
                }
            } else {
                // Without discounts only the regular price is shown, next to the secure icon and
                // the money-return text.
                return ProductBuyItem(
                        leftIcon = R.drawable.ic_secure_16,
                        leftTitle = formattedPrice,
                        rightTitle = moneyReturn,
                        bottomTitle = payText,
                        buyButtonTitle = buy,
                        type = ProductBuyItemType.ProductWithoutDiscount(dialogData = data))
            }
        } else {
            return null
        }
    }

    /**
     * With discounts the discounted price becomes the main price and the regular price becomes the
     * old price; otherwise the old price is null.
     */
    private fun buildExternalShopProduct(hasDiscounts: Boolean, product: ProductEntity) : ProductBuyItem {
        val formattedPrice = TypeFormatter.CostFormatter.Builder(product.price.toDouble())
                .withCategory(product.category)
                .withFree(free)
                .withAgreement(agreement)
                .withRoubleShort(rub)
                .build()

        val (price, oldPrice) = if (hasDiscounts) {

            val discountedPrice = TypeFormatter.CostFormatter.Builder(product.discountedPrice.toDouble())
                    .withCategory(product.category)
                    .withFree(free)
                    .withAgreement(agreement)
                    .withRoubleShort(rub)
                    .build()
            discountedPrice to formattedPrice
        } else {
            formattedPrice to null
        }

        val rightTitle = partnerLinkButtonAb?.get("description") ?: resources.getString(R.string.partner_link_button_buy_in_shop)

        // This override goes to bottomTitle only; the button itself always uses the checkout
        // resource string, whatever the A/B map holds.
        val buyButtonTitle = partnerLinkButtonAb?.get("title") ?: resources.getString(R.string.partner_link_button_checkout)
        return ProductBuyItem(
                leftIcon = null,
                leftTitle = price,
                centerTitle = oldPrice,
                rightTitle = rightTitle,
                bottomTitle = buyButtonTitle,
                buyButtonTitle = resources.getString(R.string.partner_link_button_checkout),
                type = ProductBuyItemType.ExternalShopProduct(url = product.partnerLink)
        )
    }
}
