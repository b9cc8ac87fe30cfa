/*
 * Holds download profiler settings (type, pattern and probabilities) read by Gson from snake_case
 * JSON keys, and passed around as a Parcelable.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only errorProbability is optional; the Kotlin constructor defaults it to null.
 */
@Parcelize
data class AccountInfoDownloadProfilerSettingsDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("pattern")
    val pattern: String,
    @SerializedName("probability")
    val probability: Float,
    @SerializedName("error_probability")
    val errorProbability: Float? = null
) : Parcelable
