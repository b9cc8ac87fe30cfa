/*
 * Declares the Apollo union of block kinds a product screen can hold, ranging from container and
 * section blocks to gallery, owner, delivery, order and promotion blocks. Each member comes from
 * its class's companion type field, so every listed class must expose that field for this
 * initializer to compile.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class ProductScreenBlock {
    companion object {
        /**
         * The list holds twenty-eight member types, including DeferredBlock alongside the concrete
         * blocks; removing an entry drops that type from the union.
         */
        val type: UnionType = UnionType("ProductScreenBlock",
                DeferredBlock.type,
                ProductScreenContainerBlock.type,
                ProductScreenSectionBlock.type,
                PortfolioBlock.type,
                ProductAdvertBlock.type,
                ProductAttributesBlock.type,
                ProductAutorenewalBlock.type,
                ProductBoostBlock.type,
                ProductBuyerButtonsBlock.type,
                ProductComplaintBlock.type,
                ProductCreditButtonBlock.type,
                ProductDeliveryBlock.type,
                ProductDeliverySettingsBlock.type,
                ProductDescriptionBlock.type,
                ProductGalleryBlock.type,
                ProductGeoBlock.type,
                ProductListBlock.type,
                ProductListAdvertBlock.type,
                ProductModerationBlock.type,
                ProductOrderBlock.type,
                ProductOwnerBlock.type,
                ProductOwnerButtonsBlock.type,
                ProductPromotionsBlock.type,
                ProductPromotionsBannerBlock.type,
                ProductPublicationInfoBlock.type,
                ProductShareBlock.type,
                ProductStatisticsBlock.type,
                ProductTitleWithPriceBlock.type
        )
    }
}
