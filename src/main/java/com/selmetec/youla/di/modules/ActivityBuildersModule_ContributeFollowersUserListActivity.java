/*
 * Dagger-Android module that declares a subcomponent for FollowersUserListActivity. It puts that
 * subcomponent's factory into the injector-factory map, keyed by the activity class, for lookup by
 * a dispatching injector.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.FollowersUserListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ActivityBuildersModule_ContributeFollowersUserListActivity.FollowersUserListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFollowersUserListActivity {
  private ActivityBuildersModule_ContributeFollowersUserListActivity() {}

  /**
   * Binds lets Dagger use the subcomponent factory directly as the map value. A duplicate class
   * key in one component is a compile-time error.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FollowersUserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FollowersUserListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FollowersUserListActivitySubcomponent
      extends AndroidInjector<FollowersUserListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FollowersUserListActivity> {}
  }
}
