/*
 * Wires UserListFragment into Dagger's Android injection by mapping the fragment class to the
 * factory of a fragment-scoped subcomponent.
 */
package com.selmetec.youla.user_list.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.user_list.presentation.UserListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = UserListFragmentModule_ContributeUserListFragment$youla.UserListFragmentSubcomponent.class
)
public abstract class UserListFragmentModule_ContributeUserListFragment$youla {
  /**
   * The module is never instantiated; only its annotations are used.
   */
  private UserListFragmentModule_ContributeUserListFragment$youla() {
  }

  /**
   * When a UserListFragment is injected, this factory is picked from the map by class and creates
   * a new subcomponent for that fragment instance.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(UserListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserListFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so apart from its scope it relies on its parent's bindings.
   */
  @Subcomponent
  @FragmentScope
  public interface UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
    /**
     * The factory binds the fragment itself, so objects in the subcomponent can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListFragment> {
    }
  }
}
