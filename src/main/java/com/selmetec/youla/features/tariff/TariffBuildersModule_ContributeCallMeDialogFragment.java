/*
 * Lets CallMeDialogFragment be injected through the child subcomponent declared here. The module
 * only declares bindings and is never instantiated, which the private constructor enforces.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeCallMeDialogFragment.CallMeDialogFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeCallMeDialogFragment {
  private TariffBuildersModule_ContributeCallMeDialogFragment() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of CallMeDialogFragment would
   * not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CallMeDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallMeDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CallMeDialogFragmentSubcomponent extends AndroidInjector<CallMeDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallMeDialogFragment> {}
  }
}
