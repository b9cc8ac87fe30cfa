/*
 * One price option in RecognitionInfo: the raw price, server-formatted price and period strings,
 * and whether this option is the selected one.
 */
package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("price") val price: Long,
    @SerializedName("price_formatted") val priceFormatted: String,
    @SerializedName("period_formatted") val periodFormatted: String,
    @SerializedName("is_selected") val isSelected: Boolean,
    @SerializedName("order") private val order: Int
) : NoPasaran
