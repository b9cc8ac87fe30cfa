/*
 * Holds one selectable tariff option that Gson reads, with its integer type, title, Long cost and
 * selection flag, and is Parcelable for passing between screens.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffChoice(
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String,
    @SerializedName("cost") val cost: Long,
    @SerializedName("is_selected") val isSelected: Boolean
) : Parcelable
