/*
 * Declares a Dagger Android module whose generated subcomponent lets CallsSettingsFragment receive
 * its dependencies by injection.
 */
package com.selmetec.youla.features.callssettings.di

import com.selmetec.youla.features.callssettings.presentation.CallsSettingsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CallsSettingsFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeCallsSettingsFragment() : CallsSettingsFragment
}
