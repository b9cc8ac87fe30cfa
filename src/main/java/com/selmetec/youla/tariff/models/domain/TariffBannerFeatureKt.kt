/*
 * Builds the domain TariffBannerFeature from its DTO, lifting the nested feature fields to
 * top-level ones and resolving the action type through the supplied mapper.
 */
@file:JvmName("TariffBannerFeatureKt")

package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.tariff.models.dto.TariffBannerFeatureDto

fun TariffBannerFeatureDto.toTariffBannerFeature(
    actionTypeMapper: TariffActionTypeMapper
): TariffBannerFeature {
    // The raw action type goes through the mapper before construction.
    val type = actionTypeMapper.map(actionType)
    // Only aboutUrlTitle and the icon's and value fall back to an empty string when null. Every
    // other field is copied as it is.
    return TariffBannerFeature(
        title = title,
        buttonText = buttonText,
        actionType = type,
        featureOptionSlug = featureOptionSlug,
        featureSlug = feature.slug,
        featureName = feature.name,
        featureDescription = feature.description,
        featureAboutText = feature.aboutText,
        aboutUrl = feature.aboutUrl,
        aboutUrlTitle = feature.aboutUrlTitle ?: "",
        availableStatus = feature.availableStatus,
        featureIconUrl = feature.icon.and ?: "",
        isNew = feature.isNew,
        isTrialTariff = feature.isTrialTariff
    )
}
