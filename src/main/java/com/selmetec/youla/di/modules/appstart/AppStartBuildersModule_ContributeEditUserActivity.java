/*
 * Registers EditUserNameActivity with dagger.android. Its subcomponent factory goes into the
 * class-keyed injector map, and the subcomponent includes EditUserNameActivityModule. That
 * module's bindings are limited to this activity's graph.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.features.settings.user_name.EditUserNameActivity;
import com.selmetec.youla.features.settings.user_name.EditUserNameActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeEditUserActivity.EditUserNameActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeEditUserActivity {
  private AppStartBuildersModule_ContributeEditUserActivity() {}

  /**
   * The map key is the activity class; the injector looks up this entry by the runtime class of
   * the activity being injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(EditUserNameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditUserNameActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is unscoped, so bindings here are scoped only if their own declarations say
   * so.
   */
  @Subcomponent(modules = EditUserNameActivityModule.class)
  public interface EditUserNameActivitySubcomponent extends AndroidInjector<EditUserNameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditUserNameActivity> {}
  }
}
