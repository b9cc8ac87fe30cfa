/*
 * Parcelable ProductBranding implementation; Gson fills its two fields from the keys below.
 */
package com.selmetec.youla.data.model.product

import com.selmetec.youla.domain.model.product.ProductBranding
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Also used by ProductBrandingSerializer, keeping both mappings on one key.
 */
const val PRODUCT_BRANDING_IMAGE_URL = "image_url"

const val PRODUCT_BRANDING_RATING = "rating"

@Parcelize
data class ProductBrandingEntity(
        @SerializedName(PRODUCT_BRANDING_IMAGE_URL)
        override val image: String,
        @SerializedName(PRODUCT_BRANDING_RATING)
        override val rating: Float
) : ProductBranding
