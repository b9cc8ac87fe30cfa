/*
 * Holds a Gson-mapped flag saying whether notifications are allowed; unlike the invite reply, it
 * is non-null and has no default.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsIsNotificationsAllowedResponseDto(
    @SerializedName("is_allowed")
    val isAllowed: Boolean
) : Parcelable
