/*
 * Dagger module that generates an activity-scoped injector subcomponent for
 * AdditionalServicesActivity and installs the fragment builders module inside it, so the
 * activity's fragment gets its own child injector.
 */
package com.selmetec.youla.additional_services.di

import com.selmetec.youla.additional_services.AdditionalServicesActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class AdditionalServicesActivityModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            AdditionalServicesFragmentBuildersModule::class
        ])
    internal abstract fun contributeAdditionalServicesActivity(): AdditionalServicesActivity
}
