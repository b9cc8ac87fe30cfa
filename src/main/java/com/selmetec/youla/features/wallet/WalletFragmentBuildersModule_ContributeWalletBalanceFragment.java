/*
 * Maps WalletBalanceFragment's class to the factory of a dedicated subcomponent, which
 * dagger.android then uses to inject instances of that fragment.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletBalanceFragment.WalletBalanceFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletBalanceFragment {
  private WalletFragmentBuildersModule_ContributeWalletBalanceFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletBalanceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletBalanceFragmentSubcomponent.Factory builder);

  /**
   * Adds only the fragment instance; every other dependency must come from the enclosing
   * component.
   */
  @Subcomponent
  public interface WalletBalanceFragmentSubcomponent extends AndroidInjector<WalletBalanceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletBalanceFragment> {}
  }
}
