/*
 * Parcelable view of a product's id, price, category, owner and images; only priceText and
 * category are settable.
 */
package com.selmetec.youla.data.model.product

import android.os.Parcelable

interface VasProduct : Parcelable {
    val productId: String
    val productPrice: Long
    var priceText: String
    var category: String
    val subcategory: String
    val ownerId: String
    val productFirstImgUrl: String
    val productName: String
    val productImagesUrls: List<String>
}
