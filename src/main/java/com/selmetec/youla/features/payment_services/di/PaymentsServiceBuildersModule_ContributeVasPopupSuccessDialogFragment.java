/*
 * Adds VasPopupSuccessDialogFragment to Dagger Android injection. The module names a child
 * subcomponent for the installing component and binds that subcomponent's factory into the
 * class-keyed injector map, so injecting a fragment of exactly this class creates a fresh
 * subcomponent.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PaymentsServiceBuildersModule_ContributeVasPopupSuccessDialogFragment.VasPopupSuccessDialogFragmentSubcomponent.class)
public abstract class PaymentsServiceBuildersModule_ContributeVasPopupSuccessDialogFragment {
  private PaymentsServiceBuildersModule_ContributeVasPopupSuccessDialogFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VasPopupSuccessDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPopupSuccessDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasPopupSuccessDialogFragmentSubcomponent extends AndroidInjector<VasPopupSuccessDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPopupSuccessDialogFragment> {}
  }
}
