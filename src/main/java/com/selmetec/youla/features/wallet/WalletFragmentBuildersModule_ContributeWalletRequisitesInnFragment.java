/*
 * Dagger Android module that registers an injector for WalletRequisitesInnFragment. Its Binds
 * method puts the subcomponent's factory into the injector map, keyed by the fragment class, so
 * injection of that fragment finds the factory by class and builds the subcomponent that injects
 * it.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.requisites.WalletRequisitesInnFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This subcomponent is unscoped and module-free. WalletRequisitesInnFragment takes all of its
 * dependencies from parent component bindings.
 */
@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeWalletRequisitesInnFragment.WalletRequisitesInnFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeWalletRequisitesInnFragment {
  /**
   * The private constructor stops the module from being instantiated; Dagger reads only its
   * annotations and abstract binding.
   */
  private WalletFragmentBuildersModule_ContributeWalletRequisitesInnFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletRequisitesInnFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletRequisitesInnFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WalletRequisitesInnFragmentSubcomponent extends AndroidInjector<WalletRequisitesInnFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletRequisitesInnFragment> {}
  }
}
