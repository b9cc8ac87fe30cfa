package com.selmetec.youla.profileconfirmation.di;

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares an activity-scoped subcomponent for ProfileConfirmationActivity. Bindings marked
 * ActivityScope are shared within one activity instance, and VkBindingFragmentModule contributes
 * its bindings to this graph.
 */
@dagger.Module(
    subcomponents = ProfileConfirmationActivityModule_ProfileConfirmationActivity$profileconfirmation_googleRelease.ProfileConfirmationActivitySubcomponent.class
)
public abstract class ProfileConfirmationActivityModule_ProfileConfirmationActivity$profileconfirmation_googleRelease {
  private ProfileConfirmationActivityModule_ProfileConfirmationActivity$profileconfirmation_googleRelease() {}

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
