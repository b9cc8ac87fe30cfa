/*
 * Describes the context of a preview benefit, read from JSON and made Parcelable so it can be
 * passed inside Bundles.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * limit is required, while itemsRemaining is a nullable list of the same limit type. Parcelize
 * builds the parcel code from these constructor properties, so the nested types must be ones it
 * can write.
 */
@Parcelize
class TariffPreviewContext(
    @SerializedName("slug_id")
    val slugId: String,
    @SerializedName("geo_type")
    val geoType: String,
    @SerializedName("limit")
    val limit: TariffPreviewLimit,
    @SerializedName("vas")
    val vas: TariffPreviewVas,

    @SerializedName("items_remaining")
    val itemsRemaining: List<TariffPreviewLimit>?
) : Parcelable
