/*
 * Top-level crossposting module that includes the activity injector module and binds
 * VkCrosspostingAnalyticsImpl to VkCrosspostingAnalytics, so requests for the interface receive
 * the implementation.
 */
package com.selmetec.youla.crossposting.di

import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module(
        includes = [
            VkCrosspostingActivityModule::class
        ]
)
internal abstract class VkCrosspostingModule {

    @Binds
    internal abstract fun provideVkCrosspostingAnalytics(impl: VkCrosspostingAnalyticsImpl): VkCrosspostingAnalytics
}
