/*
 * Holds an email-creation result: a required status flag, plus an optional username, reason,
 * numeric reason code and suggested strings, any of which may be null.
 */
package com.vk.api.generated.email.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailCreationResponseDto(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("reason_code")
    val reasonCode: Int? = null,
    @SerializedName("suggestions")
    val suggestions: List<String>? = null
) : Parcelable
