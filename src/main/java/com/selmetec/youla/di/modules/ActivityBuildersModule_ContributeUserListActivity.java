/*
 * Dagger-Android module that declares a subcomponent for UserListActivity. It binds that
 * subcomponent's factory into the injector-factory map under the activity class, where a
 * dispatching injector looks it up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.UserListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ActivityBuildersModule_ContributeUserListActivity.UserListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeUserListActivity {
  private ActivityBuildersModule_ContributeUserListActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(UserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserListActivitySubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own, so injection draws only on bindings that its
   * parent component can see.
   */
  @Subcomponent
  public interface UserListActivitySubcomponent extends AndroidInjector<UserListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UserListActivity> {}
  }
}
