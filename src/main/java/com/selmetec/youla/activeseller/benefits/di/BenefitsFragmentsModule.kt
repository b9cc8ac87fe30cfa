/*
 * Gives the benefits fragment its own fragment-scoped Dagger Android subcomponent, installed as a
 * child of the benefits activity's subcomponent.
 */
package com.selmetec.youla.activeseller.benefits.di

import com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment
import com.selmetec.youla.di.qualifier.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BenefitsFragmentsModule {
    @FragmentScope
    @ContributesAndroidInjector()
    internal abstract fun contributeBenefitsFragment(): BenefitsFragment
}
