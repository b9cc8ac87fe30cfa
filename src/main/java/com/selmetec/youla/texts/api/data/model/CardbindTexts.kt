/*
 * Holds five Gson-mapped, parcelable text strings, the titles and descriptions for the bonus and
 * no-bonus cases, each defaulting to an empty string when absent.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardbindTexts(
    @SerializedName("info_title_has_bonus")
    val infoTitleHasBonus: String = "",
    @SerializedName("info_title_has_bonus_short")
    val infoTitleHasBonusShort: String = "",
    @SerializedName("info_description_has_bonus")
    val infoDescriptionHasBonus: String = "",
    @SerializedName("info_title_no_bonus")
    val infoTitleNoBonus: String = "",
    @SerializedName("info_description_no_bonus")
    val infoDescriptionNoBonus: String = ""
) : BaseTexts<CardbindTexts>(), Parcelable {

    /**
     * Returns this instance unchanged, so empty fields stay empty rather than falling back to
     * resource strings.
     */
    override fun ensurePlaceholders(resources: Resources): CardbindTexts {
        return this
    }
}
