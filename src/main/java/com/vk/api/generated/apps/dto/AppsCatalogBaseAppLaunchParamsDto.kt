/*
 * Gives the app id and an optional webview url for launching an app from a catalog action, with
 * Gson mapping the snake_case JSON keys.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsCatalogBaseAppLaunchParamsDto(
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("webview_url")
    val webviewUrl: String? = null
) : Parcelable
