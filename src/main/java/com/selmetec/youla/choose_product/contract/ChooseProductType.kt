/*
 * Enumerates the three kinds of product list the chooser can show.
 */
package com.selmetec.youla.choose_product.contract

enum class ChooseProductType {
    MY_ACTIVE_PRODUCTS,
    MY_PRODUCTS_FOR_LOTTERY,
    MY_ACTIVE_SELLER_PRODUCTS
}
