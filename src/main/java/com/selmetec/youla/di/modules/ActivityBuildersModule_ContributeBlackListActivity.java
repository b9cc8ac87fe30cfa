/*
 * Dagger-Android module that declares a subcomponent for BlackListActivity. It binds that
 * subcomponent's factory into the injector-factory map under the activity class, where a
 * dispatching injector looks it up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.settings.BlackListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ActivityBuildersModule_ContributeBlackListActivity.BlackListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeBlackListActivity {
  private ActivityBuildersModule_ContributeBlackListActivity() {}

  /**
   * The map key is the activity class. Two bindings with the same key in one component fail at
   * compile time.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(BlackListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlackListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BlackListActivitySubcomponent extends AndroidInjector<BlackListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BlackListActivity> {}
  }
}
