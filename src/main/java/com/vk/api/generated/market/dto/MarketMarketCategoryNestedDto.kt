/*
 * Describes a category whose parent has this same type, so ancestor categories nest recursively.
 */
package com.vk.api.generated.market.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A null parent ends the ancestor chain.
 */
@Parcelize
public data class MarketMarketCategoryNestedDto(
  @SerializedName("id") public val id: Int,
  @SerializedName("name") public val name: String,
  @SerializedName("parent") public val parent: MarketMarketCategoryNestedDto? = null
) : Parcelable
