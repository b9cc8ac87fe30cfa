/*
 * Declares an injector for PortfolioSettingsFragment, with a nested Factory whose create(fragment)
 * returns the AndroidInjector that performs member injection for that fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.PortfolioSettingsFragment;

import dagger.android.AndroidInjector;

public interface PortfoliosFragmentBuildersModule_ContributePortfolioSettingFragment$PortfolioSettingsFragmentSubcomponent
    extends AndroidInjector<PortfolioSettingsFragment> {
  interface Factory extends AndroidInjector.Factory<PortfolioSettingsFragment> {}
}
