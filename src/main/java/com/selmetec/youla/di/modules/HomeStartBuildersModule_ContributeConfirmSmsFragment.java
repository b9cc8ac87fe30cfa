/*
 * Declares a module whose only content is an unscoped subcomponent that injects members into a
 * ConfirmSmsFragment. The nested Factory builds that subcomponent from the fragment instance, and
 * no extra modules are installed.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.fragments.ConfirmSmsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeConfirmSmsFragment.ConfirmSmsFragmentSubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeConfirmSmsFragment {
  private HomeStartBuildersModule_ContributeConfirmSmsFragment() {}

  @Subcomponent
  public interface ConfirmSmsFragmentSubcomponent extends AndroidInjector<ConfirmSmsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmSmsFragment> {}
  }
}
