/*
 * Gson-mapped response carrying a session's uid and session key.
 */
package com.selmetec.youla.stories.models.dto

import com.google.gson.annotations.SerializedName

class OkSessionResponseDto(
        @SerializedName("uid") val uid: String,
        @SerializedName("session_key") val sessionKey: String
)
