/*
 * Registers VkLoginActivity with dagger.android. Its subcomponent factory goes into the
 * class-keyed injector map, and the subcomponent installs AuthFragmentBuildersModule. The fragment
 * injectors declared there therefore live beneath this activity.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.auth.login.vk.VkLoginActivity;
import com.selmetec.youla.di.modules.AuthFragmentBuildersModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeVkLoginActivity.VkLoginActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeVkLoginActivity {
  private AppStartBuildersModule_ContributeVkLoginActivity() {}

  /**
   * The class key is VkLoginActivity; a second module contributing the same key would cause a
   * duplicate-binding error.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkLoginActivitySubcomponent.Factory builder);

  /**
   * Shares AuthFragmentBuildersModule with the phone and old login activities, while its bindings
   * stay separate per activity.
   */
  @Subcomponent(modules = AuthFragmentBuildersModule.class)
  public interface VkLoginActivitySubcomponent extends AndroidInjector<VkLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkLoginActivity> {}
  }
}
