/*
 * Parcelable product summary that implements the data-layer VasProduct interface. @Parcelize
 * generates the parcel code from the constructor properties, and category and priceText stay
 * mutable after creation.
 */
package com.selmetec.youla.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VasProduct(
        override val productId: String,
        override val ownerId: String,
        override val productFirstImgUrl: String,
        override val productImagesUrls: List<String>,
        override val productName: String,
        override val productPrice: Long,
        override var category: String,
        override val subcategory: String,
        override var priceText: String
) : Parcelable, com.selmetec.youla.data.model.product.VasProduct
