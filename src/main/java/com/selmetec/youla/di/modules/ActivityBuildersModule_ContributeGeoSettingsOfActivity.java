/*
 * Makes GeoSettingsOffActivity injectable by declaring its subcomponent and binding that
 * subcomponent's factory into the activity-class-keyed AndroidInjector factory map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.location.geo_access.GeoSettingsOffActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeGeoSettingsOfActivity.GeoSettingsOffActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeGeoSettingsOfActivity {
  private ActivityBuildersModule_ContributeGeoSettingsOfActivity() {}

  /**
   * The ClassKey is GeoSettingsOffActivity, and the lookup matches on that exact runtime class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(GeoSettingsOffActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeoSettingsOffActivitySubcomponent.Factory builder);

  /**
   * Has no modules, so injection draws only on parent bindings and the GeoSettingsOffActivity
   * instance.
   */
  @Subcomponent
  public interface GeoSettingsOffActivitySubcomponent extends AndroidInjector<GeoSettingsOffActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GeoSettingsOffActivity> {}
  }
}
