/*
 * Wires pixel analytics into Dagger by binding the settings and analytics interfaces and building
 * the event queue and the engine from shared executors and OkHttp clients. The queue and the
 * engine are singletons. They receive their clients through Provider, so each client is only
 * obtained when get is called, and the two use differently qualified clients.
 */
package com.selmetec.youla.base.pixel.di

import android.content.ContentResolver

import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.base.pixel.AnalyticsQueue
import com.selmetec.youla.base.pixel.ConfigPixelAnalyticsSettings
import com.selmetec.youla.base.pixel.PixelAnalyticsImpl
import com.selmetec.youla.base.pixel.datasource.LinkEventsRepository
import com.selmetec.youla.base.pixel.old.PixelEngineImpl
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.network.di.dualifier.ApiOkHttpClient
import com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
abstract class PixelAnalyticsModule {
    @Binds
    @Singleton
    abstract fun bindPixelAnalyticsSettings(settings: ConfigPixelAnalyticsSettings): PixelAnalyticsSettings

    /**
     * This binding has no scope, so whether PixelAnalyticsImpl is shared depends only on that
     * class's own annotations.
     */
    @Binds
    internal abstract fun bindNewPixelAnalytics(interactor: PixelAnalyticsImpl): PixelAnalytics

    companion object {
        /**
         * The queue gets the singleton LinkEventsRepository, so anything else injecting that
         * repository sees the same stored events. It runs on the low-priority executor and also
         * takes the looper observable.
         */
        @Provides
        @Singleton
        internal fun provideAnalyticsQueue(
            @DefaultOkHttpClient okhttpClientProvider: Provider<OkHttpClient>,
            linkEventsStorage: LinkEventsRepository,
            yExecutors: YExecutors,
            schedulersFactory: SchedulersFactory
        ) = AnalyticsQueue(
            okhttpClientProvider,
            linkEventsStorage,
            yExecutors.lowPriorityExecutor,
            schedulersFactory,
            yExecutors.looperObservable
        )

        /**
         * Unlike the queue, the engine also gets the worker executor and the API-qualified client.
         */
        @Provides
        @Singleton
        fun providePixelEngine(
            contentResolver: ContentResolver,
            @ApiOkHttpClient okhttpClientProvider: Provider<OkHttpClient>,
            yExecutors: YExecutors
        ): PixelEngine {

            return PixelEngineImpl(
                contentResolver,
                okhttpClientProvider,
                yExecutors.workerExecutor,
                yExecutors.lowPriorityExecutor
            )
        }
    }
}
