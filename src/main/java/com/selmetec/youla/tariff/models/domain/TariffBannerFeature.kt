package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.payment_services.TariffActionType

/**
 * Entity used for representation data
 */
class TariffBannerFeature(
    val title: String,
    val buttonText: String,
    val actionType: TariffActionType,
    val featureOptionSlug: String,

    /**
     * fields from feature
     */
    val featureSlug: String,
    val featureName: String,
    val featureDescription: List<String>,
    val featureAboutText: List<String>,
    val aboutUrl: String,
    val aboutUrlTitle: String,
    val availableStatus: String,
    val featureIconUrl: String,
    val isNew: Boolean,
    val isTrialTariff: Boolean
)
