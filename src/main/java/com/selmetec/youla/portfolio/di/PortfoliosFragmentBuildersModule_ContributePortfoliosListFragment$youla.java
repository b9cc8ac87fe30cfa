/*
 * Lets dagger-android inject PortfolioListFragment: the fragment's class key maps to the Factory
 * of a FragmentScope subcomponent, which declares no modules and so draws every binding from the
 * graph this module is installed in.
 */
package com.selmetec.youla.portfolio.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module is declared, so that Dagger can generate a subcomponent for us.
 */
@dagger.Module(
    subcomponents = PortfoliosFragmentBuildersModule_ContributePortfoliosListFragment$youla.PortfolioListFragmentSubcomponent.class
)
public abstract class PortfoliosFragmentBuildersModule_ContributePortfoliosListFragment$youla {
  private PortfoliosFragmentBuildersModule_ContributePortfoliosListFragment$youla() {
  }

  /**
   * Each injection calls this Factory with the fragment, building a fresh subcomponent for that
   * instance.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(PortfolioListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfolioListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface PortfolioListFragmentSubcomponent extends AndroidInjector<PortfolioListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PortfolioListFragment> {
    }
  }
}
