/*
 * Binds both mediatag interfaces to one implementation; since that class is @Singleton-scoped,
 * initializer and analytics share a single instance and its enabled flag.
 */
package com.selmetec.youla.base.analytics.mediatag.di

import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagInitializer
import com.selmetec.youla.base.analytics.mediatag.MediatagAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class MediatagModule {
    @Binds
    internal abstract fun bindMediatagAnalytics(analytics: MediatagAnalyticsImpl): MediatagAnalytics

    @Binds
    internal abstract fun bindMediatagInitializer(analytics: MediatagAnalyticsImpl): MediatagInitializer
}
