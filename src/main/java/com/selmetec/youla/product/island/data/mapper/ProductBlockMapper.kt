/*
 * Turns each block of a product screen, or of a container nested in one, into a single domain
 * ProductBlock. A screen block is tried first as a container, and the container mapper calls back
 * into this class for its inner blocks. Otherwise both entry points use the shared common-blocks
 * chain, which hands the first non-null fragment to its own converter. Blocks with no known
 * fragment are logged and yield null, which callers can drop with mapNotNull.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.CommonBlocks
import com.selmetec.youla.fragment.ProductContainer
import com.selmetec.youla.fragment.ProductScreen
import com.selmetec.youla.product.island.domain.model.ProductBlock

import javax.inject.Inject

import timber.log.Timber

class ProductBlockMapper @Inject constructor() {
    /**
     * Logs through Timber with an exception, so a stack trace is recorded, then returns null so
     * the elvis chain ends without a block.
     */
    private fun reportUnknownBlock(block: CommonBlocks): ProductBlock? {
        Timber.e(IllegalArgumentException("Unknown block $block"))
        return null
    }

    /**
     * The first non-null fragment in this order wins, so a block with several fragments set is
     * mapped by the earliest one listed.
     */
    private fun toProductBlock(block: CommonBlocks): ProductBlock? {
        return block.productDelivery?.toDeliveryForeign()
            ?: block.productDescription?.toDescription()
            ?: block.productGeo?.toGeo()
            ?: block.productGallery?.toGallery()
            ?: block.productCreditButton?.toCreditButton()
            ?: block.productNativeAdvert?.toNativeAdvertBlock()
            ?: block.productOwner?.toOwner()
            ?: block.productTitleWithPrice?.toTitleWithPrice()
            ?: block.productList?.toProductList()
            ?: block.productAttributeBlock?.toProductAttribute()
            ?: block.productBlockAutoRenewal?.toAutoRenewal()
            ?: block.productBoostBlock?.toAutoBoost()
            ?: block.productPromotionsBlock?.toPromotions()
            ?: block.productStatisticsBlock?.toStatistics()
            ?: block.productDeliverySettingsBlock?.toDeliverySettings()
            ?: block.productOrder?.toOrder()
            ?: block.productShare?.toShare()
            ?: block.productComplaint?.toComplaint()
            ?: block.productPortfolio?.toPortfolio()
            ?: block.productBuyerButtons?.toBuyersButtons()
            ?: block.productPromotionsBanner?.toPromotionsBanner()
            ?: block.productOwnerButtons?.toOwnerButtons()
            ?: block.productPublicationInfo?.toPublicationInfo()
            ?: block.productModeration?.toModeration()
            ?: block.productDeferred?.toDeferred()
            ?: block.productListAdvert?.toProductListAdvert()
            ?: reportUnknownBlock(block)
    }

    fun map(block: ProductScreen.Block1): ProductBlock? {
        return block
            .productContainer
            ?.toContainer(this)
            ?: toProductBlock(block.commonBlocks)
    }

    fun map(block: ProductContainer.Block1): ProductBlock? {
        return toProductBlock(block.commonBlocks)
    }
}
