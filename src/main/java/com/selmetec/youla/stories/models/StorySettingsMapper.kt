/*
 * Turns a settings DTO into StorySettings, copying each field directly except onboarding, which
 * goes through the injected story group mapper first.
 */
package com.selmetec.youla.stories.models

import com.selmetec.youla.stories.models.dto.StorySettingsDto

import io.reactivex.functions.Function

import javax.inject.Inject

class StorySettingsMapper @Inject constructor(
	private val storyGroupMapper: StoryGroupMapper
) : Function<StorySettingsDto, StorySettings> {
    override fun apply(t: StorySettingsDto): StorySettings {
        // Onboarding is the only nested value that needs mapping; content params are reused as
        // they are, with no conversion.
        val onboarding = storyGroupMapper.apply(t.onboarding)
        return StorySettings(
            description = t.description,
            buttonText = t.buttonText,
            purchased = t.purchased,
            paymentUrl = t.paymentUrl,
            demo = t.demo,
            onboarding = onboarding,
            contentParams = t.contentParams,
            serverTimestamp = t.serverTimestamp
        )
    }
}
