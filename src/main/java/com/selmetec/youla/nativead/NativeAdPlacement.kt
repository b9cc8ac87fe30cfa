/*
 * Enumerates the four native ad placements: feed, product, chats and similar products.
 */
package com.selmetec.youla.nativead

enum class NativeAdPlacement{
    FEED,
    PRODUCT,
    CHATS,
    SIMILAR_PRODUCTS
}
