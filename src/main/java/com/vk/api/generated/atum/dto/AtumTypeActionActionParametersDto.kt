package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Type action parameters
 *
 * @param stats Stat attributes
 */
@Parcelize
data class AtumTypeActionActionParametersDto(
    @SerializedName("stats")
    val stats: AtumAnyObjectDto,
) : Parcelable
