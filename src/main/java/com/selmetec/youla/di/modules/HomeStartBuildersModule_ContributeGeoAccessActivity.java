/*
 * Declares a subcomponent, with no modules or scope of its own, that injects members into a
 * GeoAccessActivity, so it can use only bindings inherited from the component that installs this
 * module.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.location.GeoAccessActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeGeoAccessActivity.GeoAccessActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeGeoAccessActivity {
  private HomeStartBuildersModule_ContributeGeoAccessActivity() {}

  @Subcomponent
  public interface GeoAccessActivitySubcomponent extends AndroidInjector<GeoAccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeoAccessActivity> {}
  }
}
