/*
 * Lists the three voice room states as they appear in JSON; each constant's value matches the
 * string Gson reads and writes.
 */
package com.vk.api.generated.voicerooms.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VoiceroomsStatusDto(val value: String) : Parcelable {
    @SerializedName("active")
    ACTIVE("active"),

    @SerializedName("scheduled")
    SCHEDULED("scheduled"),

    @SerializedName("closed")
    CLOSED("closed"),
}
