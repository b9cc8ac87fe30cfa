/*
 * Gson model of story settings: purchase state and payment URL, a demo flag, an onboarding story
 * group, content parameters and a server timestamp.
 */
package com.selmetec.youla.stories.models.dto

import androidx.annotation.Keep
import com.selmetec.youla.stories.models.StorySettingsContentParams
import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets value equality and copy(), onboarding nests a full StoryGroupDto, and
 * the timestamp key maps to serverTimestamp.
 */
@Keep
data class StorySettingsDto(
        @SerializedName("description") val description: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("purchased") val purchased: Boolean,
        @SerializedName("payment_url") val paymentUrl: String,
        @SerializedName("demo") val demo: Boolean,
        @SerializedName("onboarding") val onboarding: StoryGroupDto,
        @SerializedName("content_params") val contentParams: StorySettingsContentParams,
        @SerializedName("timestamp") val serverTimestamp: Long
)
