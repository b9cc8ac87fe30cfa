/*
 * Gson-mapped data naming a catalog app by its id, with an optional webview URL.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsCatalogBaseAppLaunchParams(

    @SerializedName("app_id")
    val appId: Int,

    @SerializedName("webview_url")
    val webviewUrl: String? = null
)
