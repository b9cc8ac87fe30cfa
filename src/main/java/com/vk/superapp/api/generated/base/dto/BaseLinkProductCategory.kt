/*
 * Holds a product category parsed by Gson: id and name are required, while parent, when sent,
 * links the enclosing market category.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.market.dto.MarketMarketCategoryNested

data class BaseLinkProductCategory(
    /**
     * Category's ID
     */
    @SerializedName("id")
    val id: Int,
    /**
     * Category's title
     */
    @SerializedName("name")
    val name: String,
    @SerializedName("parent")
    val parent: MarketMarketCategoryNested? = null
)
