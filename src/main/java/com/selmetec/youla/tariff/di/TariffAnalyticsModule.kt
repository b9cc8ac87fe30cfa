/*
 * Dagger module that binds the TariffAnalytics interface to TariffAnalyticsImpl, so injecting the
 * interface yields that implementation.
 */
package com.selmetec.youla.tariff.di

import com.selmetec.youla.tariff.domain.TariffAnalytics
import com.selmetec.youla.tariff.domain.TariffAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
abstract class TariffAnalyticsModule {
    @Binds
    internal abstract fun bindTariffAnalytics(
        analytics: TariffAnalyticsImpl
    ): TariffAnalytics
}
