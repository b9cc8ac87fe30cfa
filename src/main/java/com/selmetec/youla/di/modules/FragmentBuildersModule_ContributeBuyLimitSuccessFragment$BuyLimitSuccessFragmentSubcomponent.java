/*
 * Declares an injector that performs members injection on a BuyLimitSuccessFragment, with a nested
 * factory that creates it from the fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.limits.BuyLimitSuccessFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuildersModule_ContributeBuyLimitSuccessFragment$BuyLimitSuccessFragmentSubcomponent
    extends AndroidInjector<BuyLimitSuccessFragment> {
  public interface Factory extends AndroidInjector.Factory<BuyLimitSuccessFragment> {
  }
}
