/*
 * Declares an activity-scoped Dagger subcomponent for ProfileConfirmationActivity that adds the
 * bindings of VkBindingFragmentModule; listing it in this module's subcomponents makes its Factory
 * available to whichever component installs the module.
 */
package com.selmetec.youla.profileconfirmation.di;

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ProfileConfirmationActivityModule_ProfileConfirmationActivity$youla.ProfileConfirmationActivitySubcomponent.class
)
public abstract class ProfileConfirmationActivityModule_ProfileConfirmationActivity$youla {
  private ProfileConfirmationActivityModule_ProfileConfirmationActivity$youla() {}

  @ActivityScope
  @Subcomponent(
      modules = {
      VkBindingFragmentModule.class,
      }
  )
  public interface ProfileConfirmationActivitySubcomponent extends AndroidInjector<ProfileConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileConfirmationActivity> {}
  }
}
