/*
 * A Dagger module that lets dagger-android generate an injector for BenefitsLandingFragment, so
 * that fragment can receive its dependencies.
 */
package com.selmetec.youla.activeseller.landing.di

import com.selmetec.youla.activeseller.landing.presentation.BenefitsLandingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BenefitsLandingFragmentsModule {

    @ContributesAndroidInjector
    internal abstract fun contributeBenefitsLandingFragment() : BenefitsLandingFragment
}
