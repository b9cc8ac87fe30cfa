/*
 * Registers an injector for SubscriptionsGroupFragment with dagger.android. The module declares
 * the subcomponent, and the binding puts the subcomponent's Factory into the map of
 * AndroidInjector factories under the fragment's class, which is where injecting that fragment
 * finds it.
 */
package com.selmetec.youla.subscriptions.impl.di;

import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = SubscriptionsTabModule_ContributeSubscriptionsGroupFragment$youla.SubscriptionsGroupFragmentSubcomponent.class)
public abstract class SubscriptionsTabModule_ContributeSubscriptionsGroupFragment$youla {
  private SubscriptionsTabModule_ContributeSubscriptionsGroupFragment$youla() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SubscriptionsGroupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionsGroupFragmentSubcomponent.Factory builder);

  /**
   * The empty annotation gives the subcomponent no modules and no scope of its own.
   */
  @Subcomponent(
    
  )
  public interface SubscriptionsGroupFragmentSubcomponent extends AndroidInjector<SubscriptionsGroupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionsGroupFragment> {}
  }
}
