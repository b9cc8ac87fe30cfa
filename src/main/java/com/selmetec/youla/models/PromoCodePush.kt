/*
 * Gson-mapped pair of a key and a promo code string.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

class PromoCodePush(
        @SerializedName("key")
        val key: String,
        @SerializedName("promo_code")
        val promo: String
)
