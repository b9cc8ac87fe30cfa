package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Catalog item game info
 *
 * @param id - Game id
 * @param webviewUrl - Webview url param
 * @param subtitle - Game subtitle
 * @param uid - Reference uid
 * @param ref - Reference source
 * @param friendsStack - Friends stack model
 */
@Parcelize
public data class AppsMiniappsCatalogGameDto(
    @SerializedName("id")
    public val id: Int,
    @SerializedName("webview_url")
    public val webviewUrl: String? = null,
    @SerializedName("subtitle")
    public val subtitle: String? = null,
    @SerializedName("uid")
    public val uid: String? = null,
    @SerializedName("ref")
    public val ref: String? = null,
    @SerializedName("friends_stack")
    public val friendsStack: AppsFriendsStackDto? = null,
    @SerializedName("ads_info")
    public val adsInfo: AppsMiniappsAdsInfoDto? = null,
) : Parcelable
