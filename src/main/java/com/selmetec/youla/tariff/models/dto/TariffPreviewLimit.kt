/*
 * Holds one limit entry of a tariff preview, filled by Gson from snake_case JSON keys and
 * parcelable so it can travel inside a Bundle.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Remaining size and price come from their own remaining_* keys; nextPrice is read from
 * next_price.
 */
@Parcelize
class TariffPreviewLimit(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("size") val size: Int,
    @SerializedName("price") val price: Long,
    @SerializedName("remaining_size") val remainingSize: Int,
    @SerializedName("remaining_price") val remainingPrice: Long,
    @SerializedName("next_price") val nextPrice: Long,
    @SerializedName("remaining_title") val remainingTitle: String,
) : Parcelable
