/*
 * The binding below puts the subcomponent's factory into a map keyed by the fragment class.
 * dagger.android finds the factory there when the fragment is injected, and the subcomponent then
 * injects that one fragment instance.
 */
package com.selmetec.youla.support.impl.di;

import com.selmetec.youla.support.impl.internal.presentation.SupportBottomSheetDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Installs the subcomponent that dagger-android uses to inject SupportBottomSheetDialogFragment
 * through AndroidInjector.
 */
@dagger.Module(
    subcomponents = SupportModule_ContributeSupportBottomSheetDialogFragment$youla.SupportBottomSheetDialogFragmentSubcomponent.class
)
public abstract class SupportModule_ContributeSupportBottomSheetDialogFragment$youla {
  /**
   * This holder is never instantiated. Only its annotations are read.
   */
  private SupportModule_ContributeSupportBottomSheetDialogFragment$youla() {
  }

  /**
   * Binds makes the subcomponent's Factory itself the map value. The ClassKey allows one entry per
   * fragment class, and Dagger rejects a second binding with the same key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SupportBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportBottomSheetDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SupportBottomSheetDialogFragmentSubcomponent extends AndroidInjector<SupportBottomSheetDialogFragment> {
    /**
     * Builds the subcomponent from the fragment instance being injected. It takes no other input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupportBottomSheetDialogFragment> {
    }
  }
}
