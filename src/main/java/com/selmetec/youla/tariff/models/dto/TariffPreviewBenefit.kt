/*
 * Describes one benefit inside a tariff preview, read from JSON: its prices, deletion state and
 * text, title, description, icon, and nested context and dictionaries.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * The id comes from user_benefit_id as a string, and originPrice comes from original_price.
 * deletedText is typed non-null regardless of isDeleted.
 */
class TariffPreviewBenefit(
    @SerializedName("user_benefit_id")
    val id: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("original_price")
    val originPrice: Long,
    @SerializedName("remaining_price")
    val remainingPrice: Long,
    @SerializedName("next_price")
    val nextPrice: Long,
    @SerializedName("is_deleted")
    val isDeleted: Boolean,
    @SerializedName("deleted_text")
    val deletedText: String,

    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("context")
    val context: TariffPreviewContext,
    @SerializedName("dictionaries")
    val dictionaries: TariffDictionaries,
    @SerializedName("icon")
    val icon: Icon
)
