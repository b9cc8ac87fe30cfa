/*
 * Adds VasPopupWaitingDialogFragment to Dagger Android injection. The module declares a child
 * subcomponent and binds its factory into the injector map, keyed by the fragment class, so the
 * dispatching injector can build one subcomponent for each fragment it injects.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupWaitingDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PaymentsServiceBuildersModule_ContributeVasPopupWaitingDialogFragment.VasPopupWaitingDialogFragmentSubcomponent.class)
public abstract class PaymentsServiceBuildersModule_ContributeVasPopupWaitingDialogFragment {
  private PaymentsServiceBuildersModule_ContributeVasPopupWaitingDialogFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VasPopupWaitingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPopupWaitingDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasPopupWaitingDialogFragmentSubcomponent extends AndroidInjector<VasPopupWaitingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPopupWaitingDialogFragment> {}
  }
}
