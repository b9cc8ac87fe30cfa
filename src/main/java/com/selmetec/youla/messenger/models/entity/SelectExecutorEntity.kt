/*
 * Holds price text, hint text and a rating summary read by Gson and made parcelable by @Parcelize;
 * the JSON key rating_cnt fills reviews.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectExecutorEntity(
    @SerializedName("price_text") val priceText: String,
    @SerializedName("hint_text") val hintText: String,
    @SerializedName("rating") val rating: Float,
    @SerializedName("rating_cnt") val reviews: Int
) : Parcelable
