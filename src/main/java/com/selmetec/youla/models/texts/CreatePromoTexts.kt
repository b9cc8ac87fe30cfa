/*
 * Parcelable title and description mapped from JSON with Gson; ensurePlaceholders swaps both for
 * string resources.
 */
package com.selmetec.youla.models.texts

import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatePromoTexts(
    @SerializedName(value = "title")
    val title: String = "",
    @SerializedName(value = "description")
    val description: String = ""
) : Parcelable, BaseTexts<CreatePromoTexts>() {
    /**
     * Builds a new instance from R.string.create_product and R.string.create_product_try,
     * replacing the current title and description whether or not they are empty.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): CreatePromoTexts {
        return CreatePromoTexts(
            resourceProvider.getString(R.string.create_product),
            resourceProvider.getString(R.string.create_product_try)
        )
    }
}
