/*
 * Dagger module that supplies StoreErrorsAnalyticsImpl wherever StoreErrorsAnalytics is injected,
 * so no hand-written factory is needed.
 */
package com.selmetec.youla.store.di

import com.selmetec.youla.store.domain.analytics.StoreErrorsAnalytics
import com.selmetec.youla.store.domain.analytics.StoreErrorsAnalyticsImpl

import dagger.Binds
import dagger.Module

@Module
abstract class InternalStoreModule {
    @Binds
    internal abstract fun bindsStoreErrorsAnalytics(analytics: StoreErrorsAnalyticsImpl): StoreErrorsAnalytics
}
