/*
 * Dagger module that generates an activity-scoped injector subcomponent for PortfoliosActivity. It
 * installs the fragment builders module, so the activity's fragments are injected from within that
 * subcomponent.
 */
package com.selmetec.youla.portfolio.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.portfolio.PortfoliosActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class PortfolioActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [PortfoliosFragmentBuildersModule::class])
    internal abstract fun contributePortfolioActivity(): PortfoliosActivity
}
