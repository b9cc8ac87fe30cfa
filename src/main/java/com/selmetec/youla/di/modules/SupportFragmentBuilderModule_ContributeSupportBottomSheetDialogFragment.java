/*
 * Contributes an injector for SupportBottomSheetDialogFragment to dagger.android. The module lists
 * the fragment's subcomponent and binds that subcomponent's factory into a class-keyed map. When
 * the fragment asks to be injected, the dispatching injector looks up its class there and uses the
 * factory to build the subcomponent.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentBuilderModule_ContributeSupportBottomSheetDialogFragment.SupportBottomSheetDialogFragmentSubcomponent.class)
public abstract class SupportFragmentBuilderModule_ContributeSupportBottomSheetDialogFragment {
  private SupportFragmentBuilderModule_ContributeSupportBottomSheetDialogFragment() {}

  /**
   * Puts the subcomponent factory into the multibound map under the fragment's class key; without
   * this entry, injecting that fragment would find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SupportBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SupportBottomSheetDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SupportBottomSheetDialogFragmentSubcomponent extends AndroidInjector<SupportBottomSheetDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupportBottomSheetDialogFragment> {}
  }
}
