/*
 * Declares the injector subcomponent for WalletBalanceFillUpFragment and adds its factory to the
 * class-keyed map that dagger.android consults when that fragment asks to be injected.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletBalanceFillUpFragment.WalletBalanceFillUpFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletBalanceFillUpFragment {
  /**
   * Private constructor: the module is only read for its annotations and its abstract binding.
   */
  private WalletFragmentBuildersModule_ContributeWalletBalanceFillUpFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletBalanceFillUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletBalanceFillUpFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules and no scope, so each injection builds a fresh subcomponent over the
   * parent's bindings.
   */
  @Subcomponent
  public interface WalletBalanceFillUpFragmentSubcomponent extends AndroidInjector<WalletBalanceFillUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletBalanceFillUpFragment> {}
  }
}
