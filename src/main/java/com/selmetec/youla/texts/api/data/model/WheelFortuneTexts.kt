/*
 * Holds a title and a description read from the JSON keys of the same names.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WheelFortuneTexts(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
) : BaseTexts<WheelFortuneTexts>(), Parcelable {

    /**
     * Both parsed values are ignored here and replaced by the daily_bonus_title and
     * daily_bonus_message resource strings, even when the JSON supplied non-empty text.
     */
    override fun ensurePlaceholders(resources: Resources): WheelFortuneTexts =
        WheelFortuneTexts(
            title = resources.getString(R.string.daily_bonus_title),
            description = resources.getString(R.string.daily_bonus_message)
        )

}
