/*
 * Registers GeoAccessActivity with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent declares no modules, so it relies wholly on the
 * parent graph.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.features.location.geo_access.GeoAccessActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeGeoAccessActivity.GeoAccessActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeGeoAccessActivity {
  private AppStartBuildersModule_ContributeGeoAccessActivity() {}

  /**
   * Binds the concrete Factory to the wildcard map value type the injector expects.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(GeoAccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeoAccessActivitySubcomponent.Factory builder);

  /**
   * Without modules or a scope, this subcomponent adds only members injection for the activity.
   */
  @Subcomponent
  public interface GeoAccessActivitySubcomponent extends AndroidInjector<GeoAccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeoAccessActivity> {}
  }
}
