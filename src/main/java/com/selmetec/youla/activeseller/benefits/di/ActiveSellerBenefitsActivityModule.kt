/*
 * Registers the benefits activity with Dagger Android injection so it can be injected at runtime.
 */
package com.selmetec.youla.activeseller.benefits.di

import com.selmetec.youla.activeseller.benefits.presentation.BenefitsActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ActiveSellerBenefitsActivityModule {

    /**
     * This is an activity-scoped subcomponent, and its modules list lets the activity's fragments
     * be injected from it too.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [BenefitsFragmentsModule::class])
    internal abstract fun contributeActiveSellerBenefitsActivity(): BenefitsActivity
}
