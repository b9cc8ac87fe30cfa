/*
 * Declares a subcomponent that injects WalletOperationsFilterFragment and registers its factory in
 * the class-keyed injector map that dagger.android uses to find the right injector for each
 * fragment.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.balance.operations.presentation.fragment.WalletOperationsFilterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletOperationsFilterFragment.WalletOperationsFilterFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletOperationsFilterFragment {
  private WalletFragmentBuildersModule_ContributeWalletOperationsFilterFragment() {}

  /**
   * Matching is by exact class, so a subclass of WalletOperationsFilterFragment would not be
   * injected through this entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletOperationsFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletOperationsFilterFragmentSubcomponent.Factory builder);

  /**
   * Unscoped; each injection creates a new instance whose only own binding is the fragment.
   */
  @Subcomponent
  public interface WalletOperationsFilterFragmentSubcomponent extends AndroidInjector<WalletOperationsFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletOperationsFilterFragment> {}
  }
}
