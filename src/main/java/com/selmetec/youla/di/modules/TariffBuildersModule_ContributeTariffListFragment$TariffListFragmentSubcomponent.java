/*
 * Declares an AndroidInjector for TariffListFragment and a nested Factory that creates one for a
 * given fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.fragments.TariffListFragment;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeTariffListFragment$TariffListFragmentSubcomponent
    extends AndroidInjector<TariffListFragment> {
  interface Factory
      extends AndroidInjector.Factory<TariffListFragment> {}
}
