package com.selmetec.youla.models.promocodes_shop

import com.google.gson.annotations.SerializedName

/**
 * A partner promocode sold for bonuses. [code] is set once the user has bought it; [status] 2
 * means it can no longer be taken.
 */
data class Promocode(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("condition") val condition: String,
    @SerializedName("instruction") val instruction: String,
    @SerializedName("link") val link: String,
    @SerializedName("link_title") val linkTitle: String,
    @SerializedName("code") val code: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("company_description") val companyDescription: String,
    @SerializedName("company_color") val companyColor: String,
    @SerializedName("company_logo") val companyLogo: String
)
