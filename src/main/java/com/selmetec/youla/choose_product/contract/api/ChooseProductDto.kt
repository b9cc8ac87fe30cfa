/*
 * Immutable holder for one product's category pair, id, name, image, discounted and full price,
 * discount and promotion icon URLs.
 */
package com.selmetec.youla.choose_product.contract.api

class ChooseProductDto(
    val category: String,
    val subCategory: String,
    val id: String,
    val name: String,
    val image: String,
    val discountedPrice: Long,
    val price: Long,
    val discount : Int,
    val promotionIconUrlList: List<String>,

)
