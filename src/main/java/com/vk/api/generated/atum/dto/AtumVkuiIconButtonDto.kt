package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Иконка-кнопка.
 */
@Parcelize
public data class AtumVkuiIconButtonDto(
    @SerializedName("props")
    val props: AtumVkuiIconButtonPropsDto
) : Parcelable
