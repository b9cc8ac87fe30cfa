/*
 * Binds WalletDocumentsFragment's class to the factory of its own subcomponent, so dagger.android
 * can build an injector for each instance of that fragment.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletDocumentsFragment.WalletDocumentsFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletDocumentsFragment {
  /**
   * Private constructor: the class holds only an abstract binding and is never instantiated.
   */
  private WalletFragmentBuildersModule_ContributeWalletDocumentsFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletDocumentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletDocumentsFragmentSubcomponent.Factory builder);

  /**
   * Unscoped, and declares no modules beyond what its parent supplies.
   */
  @Subcomponent
  public interface WalletDocumentsFragmentSubcomponent extends AndroidInjector<WalletDocumentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletDocumentsFragment> {}
  }
}
