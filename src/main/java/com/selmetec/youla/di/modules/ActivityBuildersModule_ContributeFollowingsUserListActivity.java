/*
 * Dagger-Android module that declares a subcomponent for FollowingsUserListActivity. It registers
 * that subcomponent's factory in the injector-factory map under the activity class, so a
 * dispatching injector can find it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.FollowingsUserListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ActivityBuildersModule_ContributeFollowingsUserListActivity.FollowingsUserListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFollowingsUserListActivity {
  private ActivityBuildersModule_ContributeFollowingsUserListActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FollowingsUserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FollowingsUserListActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so it injects this activity only from bindings
   * its parent component can see.
   */
  @Subcomponent
  public interface FollowingsUserListActivitySubcomponent
      extends AndroidInjector<FollowingsUserListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FollowingsUserListActivity> {}
  }
}
