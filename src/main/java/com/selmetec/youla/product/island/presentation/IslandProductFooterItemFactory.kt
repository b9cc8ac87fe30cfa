/*
 * Builds the floating footer item for a product page. An owner gets a bonuses item built here,
 * with the card price formatted by ProductPriceMapper and a non-blank bonus text formatted through
 * a string resource. A non-owner gets the safe-deal item, and an unknown owner flag gets nothing.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper
import com.selmetec.youla.product.presentation.footer.items.ProductFooterMyBonusesItem

import javax.inject.Inject

class IslandProductFooterItemFactory @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val productFooterSafeDealItemFactory: IslandProductFooterSafeDealItemFactory,
    private val productPriceMapper: ProductPriceMapper,
) {
    /**
     * The three-way check treats null as unknown, so no footer item is built until ownership is
     * known.
     */
    fun buildFloatingItem(isOwner: Boolean?, footerWidget: ProductWidget.FooterPrice?): AdapterItem? =
        if (isOwner == true) {
            buildMyBonusesItem(footerWidget)
        } else if (isOwner == false) {
            productFooterSafeDealItemFactory.buildSafeDeal(footerWidget)
        } else {
            null
        }

    /**
     * Returns null without a footer widget. Blank bonus text leaves bigBonus null instead of
     * formatting an empty value.
     */
    private fun buildMyBonusesItem(footerWidget: ProductWidget.FooterPrice?): ProductFooterMyBonusesItem? {
        footerWidget ?: return null

        val bigBonus = footerWidget.bonuses.takeIf(String::isNotBlank)
            ?.let { resourceProvider.getString(R.string.plus_space_s, it) }

        return ProductFooterMyBonusesItem(
            productPriceMapper.priceToString(footerWidget.cardPrice),
            bigBonus,
            footerWidget.description,
            "button_slug_my_cashback"
        )
    }
}
