/*
 * Declares a Dagger module that registers a subcomponent for ProfileDeleteReasonFragment, whose
 * Factory lets dagger.android build an injector for each fragment instance.
 */
package com.selmetec.youla.profile_delete.di;

import com.selmetec.youla.profile_delete.fragment.ProfileDeleteReasonFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ProfileDeleteFragmentModule_ReasonFragment.ProfileDeleteReasonFragmentSubcomponent.class
)
public abstract class ProfileDeleteFragmentModule_ReasonFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private ProfileDeleteFragmentModule_ReasonFragment() {}

  @Subcomponent
  public interface ProfileDeleteReasonFragmentSubcomponent extends AndroidInjector<ProfileDeleteReasonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDeleteReasonFragment> {}
  }
}
