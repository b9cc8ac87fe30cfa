/*
 * Holds a session status reply as an integer status and an optional code, both parsed from JSON by
 * Gson.
 */
package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EcosystemGetMaxSessionStatusResponseDto(
    @SerializedName("status")
    public val status: Int,
    @SerializedName("code")
    public val code: String? = null
) : Parcelable
