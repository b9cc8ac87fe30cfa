/*
 * Declares a subcomponent that injects members into an InputNumberFragment and is built by its
 * nested Factory from the fragment instance. Having no modules, it resolves every dependency from
 * the enclosing component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.fragments.InputNumberFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeInputNumberFragment {
  private HomeStartBuildersModule_ContributeInputNumberFragment() {}

  @Subcomponent
  public interface InputNumberFragmentSubcomponent extends AndroidInjector<InputNumberFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputNumberFragment> {}
  }
}
