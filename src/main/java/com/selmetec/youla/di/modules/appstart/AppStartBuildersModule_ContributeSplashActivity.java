/*
 * Registers SplashActivity with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent declares no modules or scope and depends fully on the
 * parent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.main.start.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeSplashActivity {
  private AppStartBuildersModule_ContributeSplashActivity() {}

  /**
   * The injector resolves SplashActivity through this class-keyed entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  /**
   * Has no modules, so any binding the activity needs must already exist in the enclosing
   * component.
   */
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
