/*
 * Holds a translation reply mapped from the JSON keys texts and source_lang; either may be null.
 */
package com.vk.api.generated.translations.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties.
 */
@Parcelize
data class TranslationsTranslateResponseDto(
    @SerializedName("texts")
    val texts: List<String>? = null,
    @SerializedName("source_lang")
    val sourceLang: String? = null,
) : Parcelable
