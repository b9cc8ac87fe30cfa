package com.selmetec.youla.stories.models.dto

import com.google.gson.annotations.SerializedName

/**
 * An error answer of the video hosting: its numeric code (an expired session or token among them)
 * and its message.
 */
class OkErrorResponseDto(
        @SerializedName("error_code") val code: Int,
        @SerializedName("error_msg") val message: String?
)
