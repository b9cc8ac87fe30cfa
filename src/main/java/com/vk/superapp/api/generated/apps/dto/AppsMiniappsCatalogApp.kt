/*
 * Holds one mini app entry of a catalog as Gson maps it from JSON by the @SerializedName keys; id
 * and webviewUrl are declared non-null, while uid, badgeInfo and userStack are nullable.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsUserStack
import com.vk.superapp.api.generated.superApp.dto.SuperAppBadgeInfo

data class AppsMiniappsCatalogApp(
    @SerializedName("id")
    val id: Int,
    @SerializedName("webview_url")
    val webviewUrl: String,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("badge_info")
    val badgeInfo: SuperAppBadgeInfo? = null,
    @SerializedName("user_stack")
    val userStack: ExploreWidgetsUserStack? = null,
)
