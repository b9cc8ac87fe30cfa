/*
 * Registers WalletRequisitesTypeFragment for member injection. Its subcomponent is declared as a
 * child of any component that installs this module, and the subcomponent factory is mapped under
 * the fragment's class.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.requisites.type.WalletRequisitesTypeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This subcomponent is unscoped and module-free. WalletRequisitesTypeFragment takes all of its
 * dependencies from parent component bindings.
 */
@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletRequisitesTypeFragment.WalletRequisitesTypeFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletRequisitesTypeFragment {
  private WalletFragmentBuildersModule_ContributeWalletRequisitesTypeFragment() {}

  /**
   * The dispatching injector picks this factory by the fragment's exact runtime class. A duplicate
   * key in the same component fails the build, and a missing key makes injection throw.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletRequisitesTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletRequisitesTypeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WalletRequisitesTypeFragmentSubcomponent extends AndroidInjector<WalletRequisitesTypeFragment> {
    /**
     * create() binds the injected fragment itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletRequisitesTypeFragment> {}
  }
}
