/*
 * Carries an app id and an optional webview URL, which Gson fills from the snake_case JSON keys.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, and webviewUrl defaults
 * to null.
 */
@Parcelize
data class SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto(
    @SerializedName("app_id")
    val appId: Int,
@SerializedName("webview_url")
    val webviewUrl: String? = null
) : Parcelable
