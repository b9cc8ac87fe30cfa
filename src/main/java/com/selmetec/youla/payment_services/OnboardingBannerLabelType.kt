/*
 * Enumerates onboarding banner label kinds, each paired with its string value.
 */
package com.selmetec.youla.payment_services

enum class OnboardingBannerLabelType(val value: String) {
    NOT_TRIAL_TARIFF("not_trial_tariff"),
    TRIAL_FEATURE("trial_feature"),
    UNKNOWN("unknown")
}
