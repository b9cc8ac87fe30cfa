/*
 * Dagger module that generates a fragment-scoped injector for AdditionalServicesFragment; being
 * installed in the activity's subcomponent, the fragment also sees the activity-level bindings.
 */
package com.selmetec.youla.additional_services.di

import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment
import com.selmetec.youla.di.qualifier.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class AdditionalServicesFragmentBuildersModule {
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAdditionalServicesFragment(): AdditionalServicesFragment
}
