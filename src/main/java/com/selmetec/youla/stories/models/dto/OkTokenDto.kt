package com.selmetec.youla.stories.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The video hosting token the app's server hands out; it opens hosting sessions.
 */
class OkTokenDto(
        @SerializedName("token") val token: String
)
