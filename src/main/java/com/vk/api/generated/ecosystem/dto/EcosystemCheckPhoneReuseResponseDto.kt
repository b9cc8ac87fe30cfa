/*
 * Wraps a single timeout in milliseconds, which Gson reads from the phonereuse_timeout_ms JSON
 * key.
 */
package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EcosystemCheckPhoneReuseResponseDto(
    @SerializedName("phonereuse_timeout_ms")
    public val phonereuseTimeoutMs: Int
) : Parcelable
