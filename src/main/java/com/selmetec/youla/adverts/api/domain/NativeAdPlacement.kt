/*
 * Lists the screens where native ads can be placed.
 */
package com.selmetec.youla.adverts.api.domain

enum class NativeAdPlacement {
    FEED,
    PRODUCT,
    CHATS,
    SIMILAR_PRODUCTS
}
