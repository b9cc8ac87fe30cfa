/*
 * Binds AppThemeAnalyticsImpl as AppThemeAnalytics and includes the activity injector module, so
 * installing this one module wires both.
 */
package com.selmetec.youla.theme_settings.di

import com.selmetec.youla.theme_settings.AppThemeAnalyticsImpl
import com.selmetec.youla.theme_settings.presentation.AppThemeAnalytics
import dagger.Binds
import dagger.Module

@Module(includes = [ThemeSettingsActivityModule::class])
abstract class ThemeSettingsModule {
    @Binds
    internal abstract fun bindThemeSettingsAnalytics(themeSettingsAnalytics: AppThemeAnalyticsImpl): AppThemeAnalytics
}
