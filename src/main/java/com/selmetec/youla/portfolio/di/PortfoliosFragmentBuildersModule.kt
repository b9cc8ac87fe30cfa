/*
 * Dagger module installed by the portfolio activity's injector. It generates fragment-scoped
 * injector subcomponents for the portfolio list fragment and the portfolio settings fragment. Each
 * fragment therefore gets its own scope while still reaching activity-scoped bindings.
 */
package com.selmetec.youla.portfolio.di

import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class PortfoliosFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun contributePortfoliosListFragment(): PortfolioListFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun contributePortfolioSettingFragment(): PortfolioSettingsFragment
}
