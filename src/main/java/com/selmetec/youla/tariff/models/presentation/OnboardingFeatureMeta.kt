/*
 * Tags an adapter item as an onboarding feature page, with a slug that defaults to empty and a
 * default metaId of -7099.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.list.AdapterItemMeta

sealed class OnboardingFeatureMeta : AdapterItemMeta {
    class FeaturePage(
            val slug: String = "",
            override val metaId: Int = -7099
    ) : OnboardingFeatureMeta()
}
