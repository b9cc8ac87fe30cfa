/*
 * Pairs a guest speaker id with a status that Gson maps from accepted, rejected or pending; both
 * fields are nullable and default to null.
 */
package com.vk.api.generated.voicerooms.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceroomsGuestSpeakerDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("status")
    val status: StatusDto? = null,
) : Parcelable {
    /**
     * Each constant's value matches its SerializedName, so value gives back the JSON string; Gson
     * sets any other status string to null.
     */
    @Parcelize
    enum class StatusDto(val value: String) : Parcelable {
        @SerializedName("accepted")
        ACCEPTED("accepted"),

        @SerializedName("rejected")
        REJECTED("rejected"),

        @SerializedName("pending")
        PENDING("pending"),
    }
}
