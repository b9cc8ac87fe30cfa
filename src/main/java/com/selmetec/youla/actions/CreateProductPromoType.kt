/*
 * Three promo cases, parcelled by ordinal in CreateProductPromoAction, so their order matters.
 */
package com.selmetec.youla.actions

enum class CreateProductPromoType {
    AFTER_ADD_PRODUCT,
    AFTER_SELL_PRODUCT_ON_YOULA,
    AFTER_SELL_PRODUCT_NOT_ON_YOULA
}
