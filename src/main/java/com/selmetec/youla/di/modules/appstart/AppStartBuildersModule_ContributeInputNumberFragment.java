/*
 * Registers InputNumberFragment with dagger.android. Its subcomponent factory is bound into the
 * class-keyed injector map, and the subcomponent has no modules, so the fragment draws every
 * dependency from its parent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.auth.fragments.InputNumberFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeInputNumberFragment {
  private AppStartBuildersModule_ContributeInputNumberFragment() {}

  /**
   * The fragment's injector finds this factory through the class key InputNumberFragment.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(InputNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputNumberFragmentSubcomponent.Factory builder);

  /**
   * No modules and no scope, so each injection builds a fresh subcomponent with no state of its
   * own.
   */
  @Subcomponent
  public interface InputNumberFragmentSubcomponent extends AndroidInjector<InputNumberFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputNumberFragment> {}
  }
}
