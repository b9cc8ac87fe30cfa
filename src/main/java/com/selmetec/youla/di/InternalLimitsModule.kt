/*
 * Dagger module that serves every request for YLimitsAnalytics with the injected LimitsAnalytics
 * instance.
 */
package com.selmetec.youla.di

import com.selmetec.youla.domain.delegates.LimitsAnalytics
import com.selmetec.youla.domain.delegates.YLimitsAnalytics
import dagger.Binds
import dagger.Module

@Module
internal abstract class InternalLimitsModule {
    @Binds
    internal abstract fun bindLimitsAnalytics(analytics: LimitsAnalytics): YLimitsAnalytics
}
