/*
 * Parcelable Gson model of product branding that implements ProductBranding by overriding image
 * and rating. Gson fills them from the JSON keys image_url and rating.
 */
package com.selmetec.youla.models.entity

import android.os.Parcelable
import com.selmetec.youla.models.ProductBranding
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductBrandingEntity(
    @SerializedName(PRODUCT_BRANDING_IMAGE_URL)
    override val image: String,
    @SerializedName(PRODUCT_BRANDING_RATING)
    override val rating: Float
) : ProductBranding, Parcelable
