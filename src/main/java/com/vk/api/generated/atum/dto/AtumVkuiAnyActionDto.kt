/*
 * Wraps an optional AtumAnyActionDto under the JSON key "action" for Gson, parcelable through
 * Parcelize; absent means null.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiAnyActionDto(
    @SerializedName("action")
    val action: AtumAnyActionDto? = null
) : Parcelable
