/*
 * Converts tariff DTOs (paid features, their options, plain features and banner features) into
 * OnboardingFeatureData for display. Each mapper passes arguments by position, filling fields its
 * source lacks with empty strings, false or null. The mappers differ in where the selected flag,
 * trial flag, label and about link come from, and in the meta attached.
 */
@file:JvmName("TariffFeatureDataKt")

package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.payment_services.OnboardingBannerLabelType
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDataButton
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureLabel
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.tariff.models.dto.TariffBannerFeature
import com.selmetec.youla.tariff.models.dto.TariffFeature
import com.selmetec.youla.tariff.models.dto.TariffPaidFeature
import com.selmetec.youla.tariff.models.dto.TariffPaidFeatureOption

/**
 * The selected flag is true when at least one option is selected, so an empty option list gives
 * false.
 */
fun TariffPaidFeature.toFeature(
	button: OnboardingFeatureDataButton,
	meta: OnboardingFeatureMetaData? = null,
): OnboardingFeatureData = OnboardingFeatureData(
	name,
	"",
	slug,
	descriptions,
	availableStatus.orEmpty(),
	"",
	isNew,
	icon.and.orEmpty(),
	false,
	null,
	null,
	"",
	options.any { it.isSelected },
	button,
	meta
)

/**
 * The slug is supplied by the caller rather than read from the option, and the option's own
 * isTrial and isSelected are used.
 */
fun TariffPaidFeatureOption.toFeature(
	slug: String,
	button: OnboardingFeatureDataButton,
	meta: TariffPackSwitchData? = null
): OnboardingFeatureData = OnboardingFeatureData(
	name,
	"",
	slug,
	description,
	"",
	"",
	false,
	"",
	isTrial,
	null,
	null,
	"",
	isSelected,
	button,
	meta
)

fun TariffFeature.toFeatureData(
	buttonText: String
): OnboardingFeatureData = OnboardingFeatureData(
	name,
	"",
	slug,
	descriptions,
	availableStatus.orEmpty(),
	"",
	isNew,
	icon.and.orEmpty(),
	false,
	null,
	null,
	"",
	false,
	OnboardingFeatureDataButton(
		buttonText
	)
)

fun TariffBannerFeature.toFeature(buttonText: String = ""): OnboardingFeatureData = OnboardingFeatureData(
	name,
	"",
	slug,
	descriptions,
	availableStatus.orEmpty(),
	"",
	isNew,
	icon.and.orEmpty(),
	isTrialTariff,
	label?.let {
		// The label type is matched on its value string, so a type missing from the enum, such as
		// an unexpected server value, falls back to UNKNOWN; a missing label yields null.
		OnboardingFeatureLabel(
			it.title,
			OnboardingBannerLabelType.values().firstOrNull { type -> it.type == type.value }
				?: OnboardingBannerLabelType.UNKNOWN
		)
	},
	aboutUrlTitle,
	aboutUrl,
	false,
	OnboardingFeatureDataButton(
		buttonText
	)
)
