/*
 * Dagger Android module that contributes an injector for CallsSettingsActivity, whose subcomponent
 * installs the fragment builders module so the fragment can inject inside it.
 */
package com.selmetec.youla.features.callssettings.di

import com.selmetec.youla.features.callssettings.presentation.CallsSettingsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CallsSettingsModule {
    @ContributesAndroidInjector(modules = [CallsSettingsFragmentBuildersModule::class])
    abstract fun contributeCallsSettingsActivity() : CallsSettingsActivity
}
