/*
 * Carries a link button and a hint id, which Gson maps from the JSON keys named in each
 * annotation.
 */
package com.vk.api.generated.microlandings.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonDto
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so either may be null.
 */
@Parcelize
public data class MicrolandingsPageAdminButtonDto(
    @SerializedName("button")
    public val button: BaseLinkButtonDto? = null,
    @SerializedName("hint_id")
    public val hintId: String? = null
) : Parcelable
