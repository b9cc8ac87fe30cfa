/*
 * Binds YVasAnalytics to VasAnalytics, so anything requesting YVasAnalytics receives the
 * VasAnalytics instance Dagger builds.
 */
package com.selmetec.youla.di

import com.selmetec.youla.domain.VasAnalytics
import com.selmetec.youla.domain.YVasAnalytics
import dagger.Binds
import dagger.Module

@Module
internal abstract class VasAnalyticsModule {
    @Binds internal abstract fun bindVasAnalytic(analytics: VasAnalytics): YVasAnalytics
}
