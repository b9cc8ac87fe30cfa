package com.selmetec.youla.tariff.models.domain

/**
 * The server's answer to adding a trial feature to the tariff: what the success popup shows, and
 * the slug of the feature that its button opens. buttonText is empty for every feature but the
 * store.
 */
class TariffAddTrialFeatureInfo(
    val title: String,
    val description: String,
    val buttonText: String,
    val featureSlug: String
)
