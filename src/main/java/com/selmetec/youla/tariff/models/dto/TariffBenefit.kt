/*
 * Holds one tariff benefit as Gson reads it from JSON, each field bound to its snake_case key, and
 * is Parcelable so it can be passed between Android components.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields by reflection, so a non-null type here does not stop a missing key from
 * leaving the field null.
 */
@Parcelize
data class TariffBenefit(
    @SerializedName("id") val id: String,
    @SerializedName("benefit_slug_id") val benefitSlugId: String?,
    @SerializedName("title") val title: String,
    @SerializedName("title_short") val titleShort: String?,
    @SerializedName("icon") val icon: Icon,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("context") val context: TariffContext,
    @SerializedName("dictionaries") val dictionaries: TariffDictionaries
) : Parcelable
