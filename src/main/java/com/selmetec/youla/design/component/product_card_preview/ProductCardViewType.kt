/*
 * Two view types for a product card: Content and Shimmer.
 */
package com.selmetec.youla.design.component.product_card_preview

enum class ProductCardViewType {

    Content,

    Shimmer

}
