/*
 * Holds one user-and-skill record with its server type and URL, filled by Gson from the snake_case
 * JSON keys.
 */
package com.vk.api.generated.marusia.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarusiaServerTypeDto(
    @SerializedName("user_id")
    val userId: UserId,
    @SerializedName("skill")
    val skill: String,
    @SerializedName("server_type")
    val serverType: String,
    @SerializedName("server_url")
    val serverUrl: String
) : Parcelable
