/*
 * Adds WalletRequisitesFragment to the dagger.android injector map by pairing the fragment's class
 * with the factory of a subcomponent declared here.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletRequisitesFragment.WalletRequisitesFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletRequisitesFragment {
  private WalletFragmentBuildersModule_ContributeWalletRequisitesFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletRequisitesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletRequisitesFragmentSubcomponent.Factory builder);

  /**
   * No modules or scope, so dependencies beyond the fragment itself come from the parent
   * component.
   */
  @Subcomponent
  public interface WalletRequisitesFragmentSubcomponent extends AndroidInjector<WalletRequisitesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletRequisitesFragment> {}
  }
}
