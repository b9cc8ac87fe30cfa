/*
 * Adds LimitsActivity to Dagger Android injection. The module declares a child subcomponent and
 * maps the activity class to that subcomponent's factory in the injector map.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.presentation.activities.LimitsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeLimitsActivity.LimitsActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeLimitsActivity {
  private SpreadingBuildersModule_ContributeLimitsActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(LimitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LimitsActivitySubcomponent.Factory builder);

  /**
   * This subcomponent adds no modules, so every dependency that LimitsActivity injects must
   * already be bound in the parent component.
   */
  @Subcomponent
  public interface LimitsActivitySubcomponent extends AndroidInjector<LimitsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LimitsActivity> {}
  }
}
