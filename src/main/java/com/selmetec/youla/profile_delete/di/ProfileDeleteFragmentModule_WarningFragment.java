/*
 * Declares a Dagger module that registers a subcomponent for ProfileDeleteWarningFragment, whose
 * nested Factory lets dagger.android create an injector for each fragment instance.
 */
package com.selmetec.youla.profile_delete.di;

import com.selmetec.youla.profile_delete.fragment.ProfileDeleteWarningFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ProfileDeleteFragmentModule_WarningFragment.ProfileDeleteWarningFragmentSubcomponent.class
)
public abstract class ProfileDeleteFragmentModule_WarningFragment {
  /**
   * The module only carries declarations, so the private constructor blocks instantiation.
   */
  private ProfileDeleteFragmentModule_WarningFragment() {}

  @Subcomponent
  public interface ProfileDeleteWarningFragmentSubcomponent extends AndroidInjector<ProfileDeleteWarningFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDeleteWarningFragment> {}
  }
}
