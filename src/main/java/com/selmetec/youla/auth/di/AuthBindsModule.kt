/*
 * Dagger module binding the analytics interfaces to their implementations, so injecting
 * AuthAnalytics or VkTokenAnalytics yields AuthAnalyticsImpl or VkTokenAnalyticsImpl respectively.
 */
package com.selmetec.youla.auth.di

import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.data.analytics.AuthAnalyticsImpl
import com.selmetec.youla.auth.data.analytics.VkTokenAnalytics
import com.selmetec.youla.auth.data.analytics.VkTokenAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class AuthBindsModule {

    @Binds
    internal abstract fun bindAnalyticsDelegate(analytics: AuthAnalyticsImpl): AuthAnalytics

    @Binds
    internal abstract fun provideVkTokenAnalytics(analytics: VkTokenAnalyticsImpl): VkTokenAnalytics
}
