/*
 * Installs the ProfileConfirmationActivity injector. The activity-scoped subcomponent includes
 * VkBindingFragmentModule, and its factory is put into the parent's map of injector factories
 * keyed by class. dagger.android looks the factory up there when the activity asks to be injected.
 */
package com.selmetec.youla.profileconfirmation.di;

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProfileConfirmationModule_ProfileConfirmationActivity$youla.ProfileConfirmationActivitySubcomponent.class)
public abstract class ProfileConfirmationModule_ProfileConfirmationActivity$youla {
  private ProfileConfirmationModule_ProfileConfirmationActivity$youla() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ProfileConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileConfirmationActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
      VkBindingFragmentModule.class
  }
  )
  @ActivityScope
  public interface ProfileConfirmationActivitySubcomponent extends AndroidInjector<ProfileConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileConfirmationActivity> {
    }
  }
}
