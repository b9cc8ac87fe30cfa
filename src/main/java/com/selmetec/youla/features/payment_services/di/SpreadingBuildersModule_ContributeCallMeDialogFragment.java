/*
 * Adds CallMeDialogFragment to Dagger Android injection. The module declares a child subcomponent
 * and puts its factory into the injector map under the fragment class.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeCallMeDialogFragment.CallMeDialogFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeCallMeDialogFragment {
  private SpreadingBuildersModule_ContributeCallMeDialogFragment() {}

  /**
   * Lookup in the map uses the exact runtime class, so a subclass of CallMeDialogFragment would
   * not match this entry and would need its own key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(CallMeDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallMeDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CallMeDialogFragmentSubcomponent extends AndroidInjector<CallMeDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallMeDialogFragment> {}
  }
}
