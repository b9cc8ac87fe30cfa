/*
 * Lets dagger.android inject EDIApplyFormFragment by declaring a subcomponent for it and mapping
 * the fragment's class to that subcomponent's factory.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletFragmentBuildersModule_ContributeEDIApplyFormFragment.EDIApplyFormFragmentSubcomponent.class
)
public abstract class WalletFragmentBuildersModule_ContributeEDIApplyFormFragment {
  private WalletFragmentBuildersModule_ContributeEDIApplyFormFragment() {}

  /**
   * Lookup uses the exact class, so a subclass of EDIApplyFormFragment finds no factory through
   * this entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(EDIApplyFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EDIApplyFormFragmentSubcomponent.Factory builder);

  /**
   * Unscoped and without modules, so it adds only the fragment instance to its parent's bindings.
   */
  @Subcomponent
  public interface EDIApplyFormFragmentSubcomponent extends AndroidInjector<EDIApplyFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EDIApplyFormFragment> {}
  }
}
