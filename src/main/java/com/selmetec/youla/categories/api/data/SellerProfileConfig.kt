/*
 * Seller profile part of the category config: disabled by default, with max_photo defaulting to
 * 12.
 */
package com.selmetec.youla.categories.api.data

import com.google.gson.annotations.SerializedName

data class SellerProfileConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("settings")
    val settings: Settings = Settings()
) {
    data class Settings(
        @SerializedName("max_photo")
        val maxPhoto: Int = 12
    )
}
