/*
 * Per-category settings read by Gson from the seller_profile and unarchive_price_drop keys.
 */
package com.selmetec.youla.categories.api.data

import com.google.gson.annotations.SerializedName

data class CategoryConfig(

    @SerializedName("seller_profile")
    val sellerProfileConfig: SellerProfileConfig = SellerProfileConfig(),

    @SerializedName("unarchive_price_drop")
    val unarchivePriceDropConfig: UnarchivePriceDropConfig? = null
) {
    /**
     * True only when the price-drop config is present and its values are not empty.
     */
    fun isUnarchivePriceDropConfigValid(): Boolean {
        return unarchivePriceDropConfig != null && unarchivePriceDropConfig.values.isNotEmpty()
    }
}
