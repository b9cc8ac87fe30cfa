/*
 * Lists five tariff destination constants that carry no fields or behavior.
 */
package com.selmetec.youla.payment_services.domain.model

enum class OnboardingFeatureDestination {
    TARIFF_BANNER,
    TARIFF_ACCOUNT,
    TARIFF_EDIT,
    TARIFF_PREVIEW,
    TARIFF_BUNDLE,
}
