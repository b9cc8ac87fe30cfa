/*
 * Wires UserListActivity into Dagger's Android injection. A map entry keyed by the activity class
 * points to the factory of an activity-scoped subcomponent, and that subcomponent also installs
 * UserListFragmentModule.
 */
package com.selmetec.youla.user_list.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.user_list.presentation.UserListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = UserListActivityModule_ContributeUserListActivity$youla.UserListActivitySubcomponent.class
)
public abstract class UserListActivityModule_ContributeUserListActivity$youla {
  /**
   * The module is only read by Dagger for its annotations, so it is never instantiated.
   */
  private UserListActivityModule_ContributeUserListActivity$youla() {
  }

  /**
   * The injector finds the activity's class in this map and uses the bound factory to build that
   * activity's subcomponent.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(UserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserListActivitySubcomponent.Factory builder);

  /**
   * Bindings in UserListFragmentModule join this activity-scoped subcomponent and live as long as
   * it does.
   */
  @Subcomponent(
      modules = UserListFragmentModule.class
  )
  @ActivityScope
  public interface UserListActivitySubcomponent extends AndroidInjector<UserListActivity> {
    /**
     * Dagger generates this factory. Its create method takes the UserListActivity instance and
     * makes it injectable inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListActivity> {
    }
  }
}
