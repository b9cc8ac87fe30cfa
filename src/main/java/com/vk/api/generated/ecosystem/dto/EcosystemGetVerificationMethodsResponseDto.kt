/*
 * Holds the verification methods from a reply; the list is nullable, so callers must handle its
 * absence.
 */
package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EcosystemGetVerificationMethodsResponseDto(
    @SerializedName("methods")
    public val methods: List<EcosystemVerificationMethodDto>? = null
) : Parcelable
