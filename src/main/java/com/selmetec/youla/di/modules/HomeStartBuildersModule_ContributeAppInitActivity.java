/*
 * Dagger-Android module that declares a subcomponent for AppInitActivity. The subcomponent
 * installs AppInitActivityModule, whose bindings apply to this activity's injection.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeAppInitActivity.AppInitActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeAppInitActivity {
  private HomeStartBuildersModule_ContributeAppInitActivity() {}

  /**
   * Only the subcomponent and its factory type are declared in this module; no map entry for the
   * factory is bound here.
   */
  @Subcomponent(
    modules = {
      AppInitActivityModule.class,
    }
  )
  public interface AppInitActivitySubcomponent extends AndroidInjector<AppInitActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AppInitActivity> {}
  }
}
