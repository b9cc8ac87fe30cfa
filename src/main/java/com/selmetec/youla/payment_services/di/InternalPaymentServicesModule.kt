/*
 * Dagger module that binds the analytics interfaces to their implementations, so injecting
 * OnboardingAnalytics or VasAutoRenewalAnalytics yields OnboardingAnalyticsImpl or
 * VasAutoRenewalAnalyticsImpl; being internal, it is visible only within this Kotlin module.
 */
package com.selmetec.youla.payment_services.di

import com.selmetec.youla.payment_services.presentation.analytics.OnboardingAnalytics
import com.selmetec.youla.payment_services.presentation.analytics.OnboardingAnalyticsImpl
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class InternalPaymentServicesModule {

    @Binds
    internal abstract fun bindTariffOnboardingAnalytics(analytics: OnboardingAnalyticsImpl): OnboardingAnalytics

    @Binds
    internal abstract fun bindVasAutoRenewalAnalytics(analytics: VasAutoRenewalAnalyticsImpl): VasAutoRenewalAnalytics
}
