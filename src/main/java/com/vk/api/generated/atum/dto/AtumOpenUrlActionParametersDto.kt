/*
 * Wraps the single url opened by an open-url action, for Gson parsing and Parcelable passing.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumOpenUrlActionParametersDto(
    @SerializedName("url")
    val url: String,
) : Parcelable
