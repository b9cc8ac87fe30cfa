/*
 * Dagger module that generates a fragment-scoped injector for ActiveSellerFragment, so the
 * fragment gets its dependencies through dagger.android.
 */
package com.selmetec.youla.activeseller.landing.di

import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerFragment
import com.selmetec.youla.di.qualifier.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActiveSellerFragmentsModule {
    @FragmentScope @ContributesAndroidInjector
    internal abstract fun contributeActiveSellerFragment(): ActiveSellerFragment
}
