/*
 * Adds VasPopupAcceptDialogFragment to Dagger Android injection. The module declares a child
 * subcomponent under whatever component installs it, and it places that subcomponent's factory
 * into the class-keyed injector map, where a dispatching injector finds it by the instance's exact
 * runtime class.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupAcceptDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PaymentsServiceBuildersModule_ContributeVasPopupAcceptDialogFragment.VasPopupAcceptDialogFragmentSubcomponent.class)
public abstract class PaymentsServiceBuildersModule_ContributeVasPopupAcceptDialogFragment {
  private PaymentsServiceBuildersModule_ContributeVasPopupAcceptDialogFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VasPopupAcceptDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPopupAcceptDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasPopupAcceptDialogFragmentSubcomponent extends AndroidInjector<VasPopupAcceptDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPopupAcceptDialogFragment> {}
  }
}
