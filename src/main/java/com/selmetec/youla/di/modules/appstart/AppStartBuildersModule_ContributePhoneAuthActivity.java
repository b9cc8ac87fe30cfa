/*
 * Registers PhoneAuthActivity with dagger.android. Its subcomponent factory is bound into the
 * class-keyed injector map. The subcomponent installs AuthFragmentBuildersModule, giving fragments
 * hosted by this activity their injectors inside its graph.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.di.modules.AuthFragmentBuildersModule;
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributePhoneAuthActivity.PhoneAuthActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributePhoneAuthActivity {
  private AppStartBuildersModule_ContributePhoneAuthActivity() {}

  /**
   * Maps the PhoneAuthActivity class to this factory; injecting that activity without this entry
   * fails at runtime.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(PhoneAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneAuthActivitySubcomponent.Factory builder);

  /**
   * Uses the same fragment builders module as the other login activities, but each activity still
   * gets its own subcomponent instance.
   */
  @Subcomponent(modules = AuthFragmentBuildersModule.class)
  public interface PhoneAuthActivitySubcomponent extends AndroidInjector<PhoneAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneAuthActivity> {}
  }
}
