/*
 * Carries one verification method read from JSON through its SerializedName keys; Parcelize
 * generates the Parcelable code. Every field is nullable, so a missing key leaves it null and
 * callers must check before use.
 */
package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EcosystemVerificationMethodDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("timeout")
    val timeout: Int? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("can_fallback")
    val canFallback: Boolean? = null
): Parcelable
