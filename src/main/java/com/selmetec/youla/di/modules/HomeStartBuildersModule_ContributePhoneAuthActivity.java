/*
 * Declares a subcomponent that injects members into a PhoneAuthActivity and installs
 * AuthFragmentBuildersModule, the module the old-login and VK-login subcomponents also install.
 * Each of these activity graphs therefore carries that module's bindings separately.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.auth.PhoneAuthActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributePhoneAuthActivity.PhoneAuthActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributePhoneAuthActivity {
  private HomeStartBuildersModule_ContributePhoneAuthActivity() {}

  @Subcomponent(
    modules = AuthFragmentBuildersModule.class
  )
  public interface PhoneAuthActivitySubcomponent extends AndroidInjector<PhoneAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneAuthActivity> {}
  }
}
