/*
 * Carries one user's settings as a single value that Gson reads from JSON and that can be passed
 * between Android components as a Parcelable. Each property's JSON key comes from a constant in
 * SettingsEntityKt, so the Kotlin name and the name in the JSON can differ.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the constructor properties in order, so ExtendedLocation must itself
 * be parcelable.
 */
@Parcelize
data class SettingsEntity(
        @SerializedName(DISPLAY_CHAT_ENABLED) val displayChat: Boolean,
        @SerializedName(DISPLAY_PHONE_ENABLED) val displayPhone: Boolean,
        @SerializedName(USER_LOCATION) val extendedLocation: ExtendedLocation?,
        @SerializedName(PRODUCT_PUSH_ENABLED) val productStatusPushEnabled: Boolean,
        @SerializedName(MESSAGES_PUSH_ENABLED) val messagesPushEnabled: Boolean,
        @SerializedName(INTEREST_PUSH_ENABLED) val interestPushEnabled: Boolean,
        @SerializedName(FAVORITE_PUSH_ENABLED) val favoritePushEnabled: Boolean,
        @SerializedName(SUBSCRIPTION_PUSH_ENABLED) val subscriptionPushEnabled: Boolean,
        @SerializedName(IMPORTANT_SMS_ENABLED) val importantSmsEnabled: Boolean,
        // Absent unless the user has a vacancy setting; read as off then.
        @SerializedName(VK_WORK_SEND_VACANCY) val vkWorkSendVacancy: Boolean? = null
) : Parcelable
