/*
 * Adds DynamicActivity to Dagger Android injection. The module gives the installing component a
 * child subcomponent and binds that subcomponent's factory into the class-keyed injector map.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.features.dynamic.presentation.DynamicActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeDynamicActivity.DynamicActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeDynamicActivity {
  private SpreadingBuildersModule_ContributeDynamicActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DynamicActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DynamicActivitySubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent can satisfy the activity's injected members only
   * from the parent component's bindings.
   */
  @Subcomponent
  public interface DynamicActivitySubcomponent extends AndroidInjector<DynamicActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DynamicActivity> {}
  }
}
