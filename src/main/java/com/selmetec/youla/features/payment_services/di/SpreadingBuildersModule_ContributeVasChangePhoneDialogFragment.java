/*
 * Adds VasChangePhoneDialogFragment to Dagger Android injection. The module declares a child
 * subcomponent and maps the fragment class to that subcomponent's factory in the injector map.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeVasChangePhoneDialogFragment.VasChangePhoneDialogFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeVasChangePhoneDialogFragment {
  private SpreadingBuildersModule_ContributeVasChangePhoneDialogFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VasChangePhoneDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasChangePhoneDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own, so the fragment's injected fields can draw only on
   * bindings from the parent component.
   */
  @Subcomponent
  public interface VasChangePhoneDialogFragmentSubcomponent extends AndroidInjector<VasChangePhoneDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasChangePhoneDialogFragment> {}
  }
}
