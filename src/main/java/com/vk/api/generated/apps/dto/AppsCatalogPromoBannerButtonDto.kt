/*
 * Carries a promo banner button's title and its action, filled by Gson from the named JSON keys
 * and parcelable between Android components.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsCatalogPromoBannerButtonDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("action")
    val action: AppsCatalogBaseActionDto,
) : Parcelable
