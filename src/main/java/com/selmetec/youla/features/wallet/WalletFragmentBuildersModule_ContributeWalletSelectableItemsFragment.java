/*
 * Registers an injector for WalletSelectableItemsFragment: a subcomponent whose factory is stored
 * under the fragment's class in the map that dagger.android looks up at injection time.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.selectable_bottomsheet.fragment.WalletSelectableItemsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletSelectableItemsFragment.WalletSelectableItemsFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletSelectableItemsFragment {
  /**
   * Private constructor: only the annotations and the abstract binding are used.
   */
  private WalletFragmentBuildersModule_ContributeWalletSelectableItemsFragment() {}

  /**
   * The class key must be unique within one component, or Dagger rejects the multibinding.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletSelectableItemsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletSelectableItemsFragmentSubcomponent.Factory builder);

  /**
   * Unscoped, so each injection builds a new subcomponent over the parent's bindings.
   */
  @Subcomponent
  public interface WalletSelectableItemsFragmentSubcomponent extends AndroidInjector<WalletSelectableItemsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletSelectableItemsFragment> {}
  }
}
