/*
 * Sealed adapter item metadata with one case, a feature page whose slug and meta both have
 * defaults, so it can be built with no arguments.
 */
package com.selmetec.youla.payment_services.models.domain

import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.presentation.model.AdapterItemMeta

sealed class OnboardingFeatureMeta : AdapterItemMeta {
    class FeaturePage(
        val slug: String = "",
        val meta: OnboardingFeatureMetaData? = null
    ) : OnboardingFeatureMeta()
}
