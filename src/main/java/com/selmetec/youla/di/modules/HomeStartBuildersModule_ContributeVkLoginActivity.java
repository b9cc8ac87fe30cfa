/*
 * Declares a subcomponent that injects members into a VkLoginActivity and is created from the
 * activity by the nested Factory. It installs AuthFragmentBuildersModule so that module's bindings
 * resolve inside this activity's graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.login.vk.VkLoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeVkLoginActivity.VkLoginActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeVkLoginActivity {
  private HomeStartBuildersModule_ContributeVkLoginActivity() {}

  @Subcomponent(
    modules = AuthFragmentBuildersModule.class
  )
  public interface VkLoginActivitySubcomponent extends AndroidInjector<VkLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkLoginActivity> {}
  }
}
