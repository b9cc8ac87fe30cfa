/*
 * Translates the network block type enum into the domain block type, one arm per known value.
 * PRODUCT_AUTORENEWAL is the only value renamed, to PRODUCT_AUTO_RENEWAL. Any value not listed
 * falls to UNKNOWN, so this function never throws. The deferred block mapper uses it to record
 * which block type a deferred block stands for.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlockType
import com.selmetec.youla.type.BlockType

fun BlockType.toProductBlockType(): ProductBlockType {
    // Adding a domain type means adding an arm here; without one, the new network value silently
    // becomes UNKNOWN.
    return when (this) {
        // DEFERRED and SECTION have no PRODUCT_ prefix on either side and map straight across.
        BlockType.DEFERRED -> ProductBlockType.DEFERRED
        BlockType.SECTION -> ProductBlockType.SECTION
        BlockType.PORTFOLIO -> ProductBlockType.PORTFOLIO
        BlockType.PRODUCT_ADVERT -> ProductBlockType.PRODUCT_ADVERT
        BlockType.PRODUCT_ATTRIBUTES -> ProductBlockType.PRODUCT_ATTRIBUTES
        // The network name writes AUTORENEWAL as one word, while the domain name splits it with an
        // underscore.
        BlockType.PRODUCT_AUTORENEWAL -> ProductBlockType.PRODUCT_AUTO_RENEWAL
        BlockType.PRODUCT_BOOST -> ProductBlockType.PRODUCT_BOOST
        BlockType.PRODUCT_BUYER_BUTTONS -> ProductBlockType.PRODUCT_BUYER_BUTTONS
        BlockType.PRODUCT_COMPLAINT -> ProductBlockType.PRODUCT_COMPLAINT
        BlockType.PRODUCT_CREDIT_BUTTON -> ProductBlockType.PRODUCT_CREDIT_BUTTON
        BlockType.PRODUCT_DELIVERY -> ProductBlockType.PRODUCT_DELIVERY
        BlockType.PRODUCT_DELIVERY_SETTING -> ProductBlockType.PRODUCT_DELIVERY_SETTING
        BlockType.PRODUCT_DESCRIPTION -> ProductBlockType.PRODUCT_DESCRIPTION
        BlockType.PRODUCT_GALLERY -> ProductBlockType.PRODUCT_GALLERY
        BlockType.PRODUCT_GEO -> ProductBlockType.PRODUCT_GEO
        BlockType.PRODUCT_LIST -> ProductBlockType.PRODUCT_LIST
        BlockType.PRODUCT_MODERATION -> ProductBlockType.PRODUCT_MODERATION
        BlockType.PRODUCT_ORDER -> ProductBlockType.PRODUCT_ORDER
        BlockType.PRODUCT_OWNER -> ProductBlockType.PRODUCT_OWNER
        BlockType.PRODUCT_OWNER_BUTTONS -> ProductBlockType.PRODUCT_OWNER_BUTTONS
        BlockType.PRODUCT_PROMOTIONS -> ProductBlockType.PRODUCT_PROMOTIONS
        BlockType.PRODUCT_PROMOTIONS_BANNER -> ProductBlockType.PRODUCT_PROMOTIONS_BANNER
        BlockType.PRODUCT_PUBLICATION_INFO -> ProductBlockType.PRODUCT_PUBLICATION_INFO
        BlockType.PRODUCT_SHARE -> ProductBlockType.PRODUCT_SHARE
        BlockType.PRODUCT_STATISTICS -> ProductBlockType.PRODUCT_STATISTICS
        BlockType.PRODUCT_TITLE_WITH_PRICE -> ProductBlockType.PRODUCT_TITLE_WITH_PRICE
        else -> ProductBlockType.UNKNOWN
    }
}
