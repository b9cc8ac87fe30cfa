/*
 * Chooses which A/B config provider the app gets, once per component: on a debuggable build the
 * singleton base provider is wrapped together with the default preferences, otherwise the base
 * itself is handed out.
 */
package com.selmetec.youla.config.impl.di

import android.content.Context
import android.content.SharedPreferences
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.impl.internal.AbConfigProviderImpl
import com.selmetec.youla.config.impl.internal.DebugABConfigProviderImpl
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ConfigProviderModule {

    @Provides
    @Singleton
    internal fun provideABConfigProvider(
        @DefaultSharedPreferences sharedPreferences: SharedPreferences,
        base: AbConfigProviderImpl,
        @ApplicationContext context: Context
    ): AbConfigProvider =
        if (context.isDebuggableBuild()) {
            // The wrapper gets the same singleton base instance that release builds use directly.
            DebugABConfigProviderImpl(sharedPreferences, base)
        } else {
            base
        }
}
