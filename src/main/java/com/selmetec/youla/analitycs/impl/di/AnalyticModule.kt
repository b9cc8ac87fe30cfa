/*
 * Wires the analytics implementations into Dagger. AnalyticsHolderImpl is bound as
 * AnalyticsTracker and YTrackerImpl as YTracker, each scoped to one instance per component. The
 * companion object supplies a FileLogger built from the Application.
 */
package com.selmetec.youla.analitycs.impl.di

import android.app.Application

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.impl.AnalyticsHolderImpl
import com.selmetec.youla.analitycs.impl.FileLogger
import com.selmetec.youla.analitycs.impl.YTrackerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal abstract class AnalyticModule {

    /**
     * Both bindings are singletons, so every injection of the interface within the component gets
     * the same implementation instance.
     */
    @Singleton
    @Binds
    internal abstract fun bindAnalyticsTracker(analytics: AnalyticsHolderImpl): AnalyticsTracker

    @Singleton
    @Binds
    internal abstract fun bindYTrackerImpl(analytics: YTrackerImpl): YTracker

    /**
     * The provider sits in the companion because an abstract module cannot hold instance provider
     * methods, and Dagger calls it statically.
     */
    companion object {
        //  Создаем FileLogger
        @Singleton
        @Provides
        fun provideFileLogger(app: Application) = FileLogger(app)
    }
}
