/*
 * Installs the VkLinkingActivity injector: an activity-scoped subcomponent that includes
 * VkBindingFragmentModule, whose factory is bound into the parent's class-keyed map of injector
 * factories so dagger.android can find it by the activity's class.
 */
package com.selmetec.youla.profileconfirmation.di;

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProfileConfirmationModule_VkLinkingActivity$youla.VkLinkingActivitySubcomponent.class)
public abstract class ProfileConfirmationModule_VkLinkingActivity$youla {
  /**
   * The private constructor keeps the abstract module from being subclassed elsewhere; Dagger
   * reads only its annotations and abstract methods.
   */
  private ProfileConfirmationModule_VkLinkingActivity$youla() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkLinkingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkLinkingActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
      VkBindingFragmentModule.class
  }
  )
  @ActivityScope
  public interface VkLinkingActivitySubcomponent extends AndroidInjector<VkLinkingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkLinkingActivity> {
    }
  }
}
