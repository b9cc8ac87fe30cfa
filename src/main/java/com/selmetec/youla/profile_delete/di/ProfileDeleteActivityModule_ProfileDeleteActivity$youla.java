/*
 * Registers a Dagger subcomponent that injects ProfileDeleteActivity: the subcomponent's factory
 * is bound into the parent's class-keyed map of injector factories, so dagger.android finds it by
 * the activity's class, and the subcomponent adds the bindings of ProfileDeleteFragmentModule.
 */
package com.selmetec.youla.profile_delete.di;

import com.selmetec.youla.profile_delete.ProfileDeleteActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ProfileDeleteActivityModule_ProfileDeleteActivity$youla.ProfileDeleteActivitySubcomponent.class
)
public abstract class ProfileDeleteActivityModule_ProfileDeleteActivity$youla {
  private ProfileDeleteActivityModule_ProfileDeleteActivity$youla() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileDeleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileDeleteActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ProfileDeleteFragmentModule.class,
      }
  )
  public interface ProfileDeleteActivitySubcomponent extends AndroidInjector<ProfileDeleteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDeleteActivity> {
    }
  }
}
