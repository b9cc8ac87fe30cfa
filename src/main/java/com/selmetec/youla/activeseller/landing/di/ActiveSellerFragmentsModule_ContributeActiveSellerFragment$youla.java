/*
 * Declares to Dagger a subcomponent that injects ActiveSellerFragment. Including this module in a
 * component makes the subcomponent's factory available, and that factory builds one injector per
 * fragment instance.
 */
package com.selmetec.youla.activeseller.landing.di;

import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerFragment;
import com.selmetec.youla.di.qualifier.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActiveSellerFragmentsModule_ContributeActiveSellerFragment$youla.ActiveSellerFragmentSubcomponent.class)
public abstract class ActiveSellerFragmentsModule_ContributeActiveSellerFragment$youla {
  private ActiveSellerFragmentsModule_ContributeActiveSellerFragment$youla() {}

  /**
   * FragmentScope makes each binding of that scope a single instance within one fragment's
   * injector.
   */
  @FragmentScope
  @Subcomponent
  public interface ActiveSellerFragmentSubcomponent extends AndroidInjector<ActiveSellerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveSellerFragment> {}
  }
}
