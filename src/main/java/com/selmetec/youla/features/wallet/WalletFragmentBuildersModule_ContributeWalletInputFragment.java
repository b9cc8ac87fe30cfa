/*
 * Sets up injection for WalletInputFragment by declaring a subcomponent and placing its factory in
 * the dagger.android map under the fragment's class.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletInputFragment.WalletInputFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletInputFragment {
  private WalletFragmentBuildersModule_ContributeWalletInputFragment() {}

  /**
   * A duplicate class key for this fragment in the same component would be rejected by Dagger.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletInputFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletInputFragmentSubcomponent.Factory builder);

  /**
   * Carries no scope or modules; the fragment instance is its only own binding.
   */
  @Subcomponent
  public interface WalletInputFragmentSubcomponent extends AndroidInjector<WalletInputFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletInputFragment> {}
  }
}
