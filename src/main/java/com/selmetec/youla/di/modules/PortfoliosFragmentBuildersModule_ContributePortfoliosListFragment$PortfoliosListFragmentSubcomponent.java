/*
 * Declares an injector for PortfoliosListFragment, with a nested Factory whose create(fragment)
 * returns the AndroidInjector that performs member injection for that fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.portfolio.PortfoliosListFragment;

import dagger.android.AndroidInjector;

public interface PortfoliosFragmentBuildersModule_ContributePortfoliosListFragment$PortfoliosListFragmentSubcomponent
    extends AndroidInjector<PortfoliosListFragment> {
  interface Factory extends AndroidInjector.Factory<PortfoliosListFragment> {}
}
