/*
 * Turns a footer price widget into the safe-deal footer item. It maps the description type to a 16
 * dp icon, formats the current and original card prices, and adds the widget's button title along
 * with a title read from resources.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.base.design_resources.R as DsR
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper
import com.selmetec.youla.product.presentation.footer.items.ProductFooterSafeDealItem

import javax.inject.Inject

class IslandProductFooterSafeDealItemFactory @Inject constructor(
    resourceProvider: ResourceProvider,
    private val productPriceMapper: ProductPriceMapper
) {
    /**
     * Read once when the factory is constructed, not for each item.
     */
    private val dealTitle = resourceProvider.getString(R.string._byu)

    /**
     * Returns null when there is no widget. The button title may be null when the widget has no
     * button.
     */
    fun buildSafeDeal(footerWidget: ProductWidget.FooterPrice?): ProductFooterSafeDealItem? =
        footerWidget?.let {
            ProductFooterSafeDealItem(
                mapDescriptionTypeToIcon(footerWidget.descriptionType),
                productPriceMapper.priceToString(footerWidget.cardPrice),
                productPriceMapper.originalPriceToStringOrEmpty(footerWidget.cardPrice),
                footerWidget.description,
                "button_slug_safe_deal",
                footerWidget.button?.title,
                dealTitle
            )
        }

    /**
     * The when covers every description type: discount, coupon and default each get their own
     * icon.
     */
    private fun mapDescriptionTypeToIcon(descriptionType: ProductWidget.FooterPrice.Type): Int = when (descriptionType) {
        ProductWidget.FooterPrice.Type.DISCOUNT -> DsR.drawable.ic_discount_16
        ProductWidget.FooterPrice.Type.COUPON -> DsR.drawable.ic_promocode_16
        ProductWidget.FooterPrice.Type.DEFAULT -> DsR.drawable.ic_secure_16
    }
}
