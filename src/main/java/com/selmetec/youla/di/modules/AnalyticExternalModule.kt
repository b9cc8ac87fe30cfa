/*
 * Groups the analytics-related modules and binds two analytics interfaces to concrete classes, so
 * any injection point asking for MainPageAnalyticsProvider or AnalyticsUserIdProvider gets the
 * matching implementation.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.analitycs.impl.dependencies.AnalyticsUserIdProvider
import com.selmetec.youla.analitycs.impl.di.AnalyticModule
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.base.analytics.mediatag.di.MediatagModule
import com.selmetec.youla.base.pixel.di.PixelAnalyticsModule
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.providers.AnalyticsUserIdProviderImpl
import dagger.Binds
import dagger.Module

/**
 * AppCompositeModule also includes ManagerModule. Dagger installs each module once per component,
 * however many include paths reach it.
 */
@Module(includes = [
    ManagerModule::class,
    UtilModule::class,
    AnalyticModule::class,
    PixelAnalyticsModule::class,
    MediatagModule::class
])
abstract class AnalyticExternalModule {
    @Binds
    abstract fun bindMainPageAnalytics(analytics: MainPageAnalytics): MainPageAnalyticsProvider

    @Binds
    abstract fun bindAnalyticsUserIdProvider(interactor: AnalyticsUserIdProviderImpl): AnalyticsUserIdProvider
}
