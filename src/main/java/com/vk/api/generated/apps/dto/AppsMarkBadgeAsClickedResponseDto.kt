/*
 * Holds an optional badge type, which Gson reads from the "notification_badge_type" JSON key, and
 * Parcelize makes it parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsMarkBadgeAsClickedResponseDto(
    @SerializedName("notification_badge_type") val notificationBadgeType: AppsAppNotificationBadgeTypeDto? = null
) : Parcelable
