/*
 * Maps WalletWebViewFragment's class to its subcomponent factory, letting dagger.android create an
 * injector whenever that fragment requests injection.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletWebViewFragment.WalletWebViewFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletWebViewFragment {
  private WalletFragmentBuildersModule_ContributeWalletWebViewFragment() {}

  /**
   * Keyed by the exact class; a subclass of WalletWebViewFragment finds no factory through this
   * entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletWebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletWebViewFragmentSubcomponent.Factory builder);

  /**
   * Without modules, it supplies only the fragment instance on top of the parent's bindings.
   */
  @Subcomponent
  public interface WalletWebViewFragmentSubcomponent extends AndroidInjector<WalletWebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletWebViewFragment> {}
  }
}
