/*
 * Describes a parcelable product with id, name, price, image, owner and category data. category is
 * the only property that can be reassigned.
 */
package com.selmetec.youla.models

import android.os.Parcelable

interface VasProduct : Parcelable {
    val productId: String?
    val productName: String?
    val productPrice: Long
    val productFirstImgUrl: String?
    val ownerId: String?

    var category: String?
    val subcategory: String?
}
