package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Type click action parameters
 *
 * @param stats Stat attributes
 */
@Parcelize
data class AtumTypeClickActionParametersDto(
    @SerializedName("stats")
    val stats: AtumAnyObjectDto,
) : Parcelable
