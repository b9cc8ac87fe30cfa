/*
 * Maps a LimitsFeature into the onboarding feature card model. It copies name, slug and the text
 * fields, defaults nullable fields through orEmpty, and attaches a button whose text the caller
 * supplies.
 */
@file:JvmName("LimitsFeatureDataKt")

package com.selmetec.youla.models.domain

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.models.dto.LimitsFeature
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDataButton

/**
 * isTrial sets the card's trial flag and also picks the button style: PRIMARY when true, BUY
 * otherwise.
 */
fun LimitsFeature.toFeatureData(
    buttonText: String,
    isTrial: Boolean
): OnboardingFeatureData {
    // The four positional arguments after isTrial fill the next constructor parameters in
    // declaration order.
    return OnboardingFeatureData(
        name = name,
        subtitle = trialAgitationText.orEmpty(),
        slug = slug,
        descriptions = descriptions.orEmpty(),
        availableStatus = availableStatus.orEmpty(),
        caption = trialPaymentNext.orEmpty(),
        isNew = isNew.orFalse(),
        iconUrl = icon.and.orEmpty(),
        isTrial = isTrial,
        null,
        null,
        "",
        false,
        button = OnboardingFeatureDataButton(
            text = buttonText,
            buttonStyle = if (isTrial) ButtonComponent.ButtonStyle.PRIMARY else ButtonComponent.ButtonStyle.BUY
        )
    )
}
