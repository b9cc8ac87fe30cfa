/*
 * Per-category settings parsed with Gson. The advert and seller-profile sections get default
 * instances when absent, while the price-drop section stays nullable.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class CategoryConfig(@SerializedName("advert") val feedAdvertConfig: FeedAdvertConfig = FeedAdvertConfig(),
                          @SerializedName("seller_profile") val sellerProfileConfig: SellerProfileConfig = SellerProfileConfig(),
                          @SerializedName("unarchive_price_drop") val unarchivePriceDropConfig: UnarchivePriceDropConfig? = null) {

    /**
     * True only when the price-drop section is present and its values are not empty. The null
     * check lets the property be smart-cast for the values access.
     */
    fun isUnarchivePriceDropConfigValid() = unarchivePriceDropConfig != null && unarchivePriceDropConfig.values.isNotEmpty()
}
