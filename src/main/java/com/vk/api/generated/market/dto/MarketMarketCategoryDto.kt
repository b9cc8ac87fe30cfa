/*
 * Holds a market category's id, name and optional parent, mapped from JSON keys via Gson and
 * Parcelable for Android.
 */
package com.vk.api.generated.market.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MarketMarketCategoryDto(
  @SerializedName("id") public val id: Int,
  @SerializedName("name") public val name: String,
  @SerializedName("parent") public val parent: MarketMarketCategoryNestedDto? = null
) : Parcelable
