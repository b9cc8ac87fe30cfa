/*
 * Declares the subcomponent that performs member injection into UserProfileFragment and
 * contributes its factory to the class-keyed map of injector factories.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.user_profile.presentation.UserProfileFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = UserProfileFragmentBuildersModule_ContributeUserProfileFragment.UserProfileFragmentSubcomponent.class
)
public abstract class UserProfileFragmentBuildersModule_ContributeUserProfileFragment {
  private UserProfileFragmentBuildersModule_ContributeUserProfileFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(UserProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserProfileFragmentSubcomponent.Factory builder);

  /**
   * Empty apart from its factory: which members get injected follows from UserProfileFragment's
   * own injection points and the bindings of the parent graph.
   */
  @Subcomponent
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserProfileFragment> {}
  }
}
