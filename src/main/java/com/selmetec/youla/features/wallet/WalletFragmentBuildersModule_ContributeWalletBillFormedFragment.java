/*
 * Gives WalletBillFormedFragment its own injector subcomponent and registers that subcomponent's
 * factory in the dagger.android map under the fragment's class.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.bill_formed.fragment.WalletBillFormedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletBillFormedFragment.WalletBillFormedFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletBillFormedFragment {
  private WalletFragmentBuildersModule_ContributeWalletBillFormedFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletBillFormedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletBillFormedFragmentSubcomponent.Factory builder);

  /**
   * Has no scope annotation, so nothing it provides outlives a single injection call.
   */
  @Subcomponent
  public interface WalletBillFormedFragmentSubcomponent extends AndroidInjector<WalletBillFormedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletBillFormedFragment> {}
  }
}
