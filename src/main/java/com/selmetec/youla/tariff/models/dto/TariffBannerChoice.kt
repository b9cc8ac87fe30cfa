/*
 * Gson-read banner choice, made Parcelable by Parcelize; tariff_action_type maps to
 * tariffActionType as a plain string.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffBannerChoice(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("tariff_action_type")
    val tariffActionType: String
) : Parcelable
