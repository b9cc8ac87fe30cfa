/*
 * Carries a session value, an optional validation profile and a phone number as one Parcelable;
 * Parcelize generates the parcel code and the SerializedName keys fix the JSON field names.
 */
package com.vk.odnoklassniki.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.auth.dto.AuthOnSuccessValidationProfileDto
import kotlinx.parcelize.Parcelize

@Parcelize
class VKIDItsMeFragmentData(
    @SerializedName("sid")
    val sid: String,
    @SerializedName("profile")
    val profile: AuthOnSuccessValidationProfileDto? = null,
    @SerializedName("phone")
    val phone: String,
): Parcelable
