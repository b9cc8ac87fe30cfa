/*
 * Binds the A/B config provider as one shared object, built from stored preferences, Gson,
 * performance tracking and a config loader.
 */
package com.selmetec.youla.di.modules

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.AbConfigProviderImpl
import com.selmetec.youla.network.ConfigLoader
import com.selmetec.youla.performance.PerfParamsProvider
import com.selmetec.youla.performance.PerformanceManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module class ConfigProviderModule {

    /**
     * Singleton scope gives every consumer the same AbConfigProviderImpl; the
     * DefaultSharedPreferences qualifier selects that preferences binding over any other
     * SharedPreferences binding.
     */
    @Singleton
    @Provides
    fun provideAbConfigProvider(@DefaultSharedPreferences sp: SharedPreferences,
                                gson: Gson, performanceManager: PerformanceManager,
                                perfParamsProvider: PerfParamsProvider, configLoader: ConfigLoader): AbConfigProvider = AbConfigProviderImpl(sp, gson, performanceManager, perfParamsProvider, configLoader)

}
