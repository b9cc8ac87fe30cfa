/*
 * Groups the optional TariffPreviewLimit entries of a Vas preview, one field per JSON key.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key super fills vasSuper, since super is a Kotlin keyword; any entry is null when its
 * key is missing.
 */
@Parcelize
class TariffPreviewVasList(
    @SerializedName("premium") val premium: TariffPreviewLimit?,
    @SerializedName("super") val vasSuper: TariffPreviewLimit?,
    @SerializedName("turbo") val turbo: TariffPreviewLimit?,
    @SerializedName("boost_free") val boostFree: TariffPreviewLimit?,
    @SerializedName("boost") val boost: TariffPreviewLimit?,
) : Parcelable
