/*
 * Declares a subcomponent that injects members into an OldLoginActivity. It installs
 * AuthFragmentBuildersModule, so that module's bindings are available within this activity's
 * graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.login.old.OldLoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeOldLoginActivity.OldLoginActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeOldLoginActivity {
  private HomeStartBuildersModule_ContributeOldLoginActivity() {}

  @Subcomponent(
    modules = AuthFragmentBuildersModule.class
  )
  public interface OldLoginActivitySubcomponent extends AndroidInjector<OldLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OldLoginActivity> {}
  }
}
