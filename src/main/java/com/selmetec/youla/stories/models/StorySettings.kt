/*
 * Holds story settings under the serialized names shown, including an onboarding story group and
 * content limits; StorySettingsMapper builds it from a settings DTO.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, since Gson finds fields by
 * reflection.
 */
@Keep
data class StorySettings(
	@SerializedName("description") val description: String,
	@SerializedName("button_text")val buttonText: String,
	@SerializedName("purchased")val purchased: Boolean,
	@SerializedName("payment_url")val paymentUrl: String,
	@SerializedName("demo") val demo: Boolean,
	@SerializedName("onboarding")val onboarding: StoryGroup,
	@SerializedName("content_params")val contentParams: StorySettingsContentParams,
	@SerializedName("timestamp")val serverTimestamp: Long
)
