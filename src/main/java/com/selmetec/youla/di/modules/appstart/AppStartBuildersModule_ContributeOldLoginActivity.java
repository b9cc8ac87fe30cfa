/*
 * Registers OldLoginActivity with dagger.android. Its subcomponent factory is bound into the
 * class-keyed injector map. The subcomponent installs AuthFragmentBuildersModule, so the
 * activity's fragments can be injected from within its graph.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.auth.login.old.OldLoginActivity;
import com.selmetec.youla.di.modules.AuthFragmentBuildersModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeOldLoginActivity.OldLoginActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeOldLoginActivity {
  private AppStartBuildersModule_ContributeOldLoginActivity() {}

  /**
   * Bound into the parent's map, so the parent must include this module for OldLoginActivity to be
   * injectable.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(OldLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OldLoginActivitySubcomponent.Factory builder);

  /**
   * AuthFragmentBuildersModule is installed in this subcomponent, so fragment injectors it
   * declares become children of the activity's graph.
   */
  @Subcomponent(modules = AuthFragmentBuildersModule.class)
  public interface OldLoginActivitySubcomponent extends AndroidInjector<OldLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OldLoginActivity> {}
  }
}
