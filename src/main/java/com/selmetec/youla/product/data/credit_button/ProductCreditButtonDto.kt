/*
 * Gson model of the ad response. banner and native_ad are both nullable, so a response may hold
 * either, both or neither. statistics maps keys to tracking pixels and may itself be absent.
 */
package com.selmetec.youla.product.data.credit_button

import com.google.gson.annotations.SerializedName

internal class ProductCreditButtonDto(
        @SerializedName("banner") val banner: Banner?,
        @SerializedName("statistics") val statistics: Map<String, Pixel>?,
        @SerializedName("native_ad") val native: Native?
) {

    class Banner(
            @SerializedName("link") val link: String,
            @SerializedName("src") val src: String
    )

    /**
     * Each pixel pairs a type string with the URL to hit.
     */
    class Pixel(
            @SerializedName("type") val type: String,
            @SerializedName("url") val url: String
    )

    class Native(
            @SerializedName("body") val body: String,
            @SerializedName("icon") val icon: String,
            @SerializedName("info_message") val infoMessage: String,
            @SerializedName("link") val link: String,
            @SerializedName("title") val title: String
    )
}
