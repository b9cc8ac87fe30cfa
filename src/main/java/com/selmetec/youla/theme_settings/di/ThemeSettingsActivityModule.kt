/*
 * Dagger module that has Dagger Android generate an activity-scoped subcomponent, so
 * ThemeSettingsActivity can receive member injection.
 */
package com.selmetec.youla.theme_settings.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity
import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
internal abstract class ThemeSettingsActivityModule {
    @ContributesAndroidInjector
    @ActivityScope
    internal abstract fun contributeThemeSettingsActivity(): ThemeSettingsActivity
}
