/*
 * Parcelable holder of five card-binding texts, with JSON keys mapped by Gson SerializedName and
 * each field empty by default. It extends BaseTexts so callers can run ensurePlaceholders on it
 * like on the other text models.
 */
package com.selmetec.youla.models.texts

import android.os.Parcelable
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardbindTexts(
    @SerializedName(value = "info_title_has_bonus")
    val infoTitleHasBonus: String = "",
    @SerializedName(value = "info_title_has_bonus_short")
    val infoTitleHasBonusShort: String = "",
    @SerializedName(value = "info_description_has_bonus")
    val infoDescriptionHasBonus: String = "",
    @SerializedName(value = "info_title_no_bonus")
    val infoTitleNoBonus: String = "",
    @SerializedName(value = "info_description_no_bonus")
    val infoDescriptionNoBonus: String = ""
): Parcelable, BaseTexts<CardbindTexts>() {
    /**
     * Returns this same instance unchanged, so empty fields stay empty and resourceProvider is
     * never read.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider) = this
}
