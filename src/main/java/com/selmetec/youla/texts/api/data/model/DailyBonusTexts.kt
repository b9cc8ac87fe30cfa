/*
 * Holds a Gson-mapped, parcelable title and description, each defaulting to an empty string.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyBonusTexts(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""
) : BaseTexts<DailyBonusTexts>(), Parcelable {
    override fun ensurePlaceholders(resources: Resources): DailyBonusTexts {
        // Builds a fresh instance from string resources alone, so any loaded title or description
        // is replaced, not only those left empty.
        return DailyBonusTexts(
            title = resources.getString(R.string.daily_bonus_title),
            description = resources.getString(R.string.daily_bonus_message)
        )
    }

}
