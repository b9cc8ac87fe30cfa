/*
 * Analytics hooks for card clicks, screen shows and the create-product button.
 */
package com.selmetec.youla.choose_product.contract

interface ChooseProductsAnalytics {
    fun promotionProductCardClick(productId: String, type: ChooseProductType?)
    fun promotionProductScreenShow(type: ChooseProductType?)
    fun clickCreateProductButton()
}
