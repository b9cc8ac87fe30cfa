/*
 * Gson-mapped promo banner button that pairs its label with a catalog action.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsCatalogPromoBannerButton(

    @SerializedName("title")
    val title: String,

    @SerializedName("action")
    val action: AppsCatalogBaseAction
)
