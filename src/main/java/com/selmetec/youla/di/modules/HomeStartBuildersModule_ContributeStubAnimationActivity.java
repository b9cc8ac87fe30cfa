/*
 * Dagger-Android module that declares a subcomponent for StubAnimationActivity with no modules of
 * its own. That activity's injections therefore come from bindings its parent component can see.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.StubAnimationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeStubAnimationActivity.StubAnimationActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeStubAnimationActivity {
  private HomeStartBuildersModule_ContributeStubAnimationActivity() {}

  /**
   * No map binding for the factory is declared here; the module holds only the subcomponent
   * declaration.
   */
  @Subcomponent
  public interface StubAnimationActivitySubcomponent extends AndroidInjector<StubAnimationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StubAnimationActivity> {}
  }
}
