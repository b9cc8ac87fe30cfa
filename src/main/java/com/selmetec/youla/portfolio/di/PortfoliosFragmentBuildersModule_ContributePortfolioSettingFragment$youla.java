/*
 * Lets dagger-android inject PortfolioSettingsFragment: its class key maps to the Factory of a
 * FragmentScope subcomponent with no modules of its own, so the fragment's fields are filled from
 * bindings of the graph this module is installed in.
 */
package com.selmetec.youla.portfolio.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module is declared, so that Dagger can generate a subcomponent for us.
 */
@dagger.Module(
    subcomponents = PortfoliosFragmentBuildersModule_ContributePortfolioSettingFragment$youla.PortfolioSettingsFragmentSubcomponent.class
)
public abstract class PortfoliosFragmentBuildersModule_ContributePortfolioSettingFragment$youla {
  private PortfoliosFragmentBuildersModule_ContributePortfolioSettingFragment$youla() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(PortfolioSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfolioSettingsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface PortfolioSettingsFragmentSubcomponent extends AndroidInjector<PortfolioSettingsFragment> {
    /**
     * The Factory takes the fragment instance, so each fragment injected gets its own
     * subcomponent, and FragmentScope objects live as long as that subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PortfolioSettingsFragment> {
    }
  }
}
