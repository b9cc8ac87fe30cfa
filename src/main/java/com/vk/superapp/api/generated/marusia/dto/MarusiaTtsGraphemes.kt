/*
 * Gson-mapped graphemes block for text-to-speech, where both qid and the result list may be null.
 */
package com.vk.superapp.api.generated.marusia.dto

import com.google.gson.annotations.SerializedName

data class MarusiaTtsGraphemes(
    @SerializedName("qid")
    val qid: String? = null,
    @SerializedName("result")
    val result: List<MarusiaTtsGraphemesResult>? = null
)
