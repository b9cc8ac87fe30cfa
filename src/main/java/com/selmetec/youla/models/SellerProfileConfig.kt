/*
 * Seller profile switch, off by default, with settings whose max_photo defaults to 12.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class SellerProfileConfig(
        val enabled: Boolean = false,
        val settings: Settings = Settings()
) {
        data class Settings(
        @SerializedName("max_photo")
        val maxPhoto: Int = 12
    )
}
