/*
 * Holds a coupon's ids, texts, webview URL and image list, which Gson fills from snake_case JSON
 * keys.
 */
package com.vk.superapp.api.generated.superApp.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.base.dto.BaseImage

/**
 * Every field defaults to null, so a missing key leaves that field null.
 */
data class SuperAppBirthdayCoupon(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("webview_url")
    val webviewUrl: String? = null,
    @SerializedName("app_id")
    val appId: Int? = null,
    @SerializedName("image")
    val image: List<BaseImage>? = null
)
