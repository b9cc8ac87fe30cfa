/*
 * Gson-mapped promo banner for the apps catalog that combines title, description and background
 * images with a required action; the button and the app list may be absent and then stay null.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.base.dto.BaseImage

data class AppsCatalogPromoBanner(

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("background_images")
    val backgroundImages: List<BaseImage>,

    @SerializedName("action")
    val action: AppsCatalogBaseAction,

    @SerializedName("button")
    val button: AppsCatalogPromoBannerButton? = null,

    @SerializedName("apps")
    val apps: List<AppsApp>? = null
)
