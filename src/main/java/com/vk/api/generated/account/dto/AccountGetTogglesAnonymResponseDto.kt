/*
 * Wraps the JSON "toggles" array, read by Gson, as a Parcelable list of toggle entries.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountGetTogglesAnonymResponseDto(
    @SerializedName("toggles")
    val toggles: List<AccountToggleDto>
) : Parcelable
