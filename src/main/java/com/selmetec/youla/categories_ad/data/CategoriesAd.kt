/*
 * Gson model of a category advertisement: its text, image, link, optional info message and
 * tracking pixels, each pixel being a type and a URL.
 */
package com.selmetec.youla.categories_ad.data

import com.google.gson.annotations.SerializedName

class CategoriesAd(
    @SerializedName("statistics")
    val pixels: List<Pixel>,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("info_message")
    val infoMessage: String?
) {
    class Pixel(
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String
    )
}
