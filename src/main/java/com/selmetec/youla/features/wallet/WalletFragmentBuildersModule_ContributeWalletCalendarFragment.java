/*
 * Registers an injector subcomponent for WalletCalendarFragment, keyed by its class in the map
 * that dagger.android reads when the fragment requests injection.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletCalendarFragment.WalletCalendarFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletCalendarFragment {
  private WalletFragmentBuildersModule_ContributeWalletCalendarFragment() {}

  /**
   * Key is the exact runtime class; subclasses would need their own entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletCalendarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletCalendarFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, its bindings are the fragment instance plus whatever the parent
   * component exposes.
   */
  @Subcomponent
  public interface WalletCalendarFragmentSubcomponent extends AndroidInjector<WalletCalendarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletCalendarFragment> {}
  }
}
