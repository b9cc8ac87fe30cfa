/*
 * Parcelable daily-bonus title and description mapped from JSON with Gson; ensurePlaceholders
 * replaces both with string resources.
 */
package com.selmetec.youla.models.texts

import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DailyBonusTexts
(
    @SerializedName(value = "title")
    val title: String = "",
    @SerializedName(value = "description")
    val description: String = ""
) : Parcelable, BaseTexts<DailyBonusTexts>(){
    // Returns a new instance filled from daily_bonus_title and daily_bonus_message, and the
    // receiver is left as is. The current fields do not carry over, even when they are non-empty.
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): DailyBonusTexts {
        return DailyBonusTexts(
            resourceProvider.getString(R.string.daily_bonus_title),
            resourceProvider.getString(R.string.daily_bonus_message)
        )
    }
}
