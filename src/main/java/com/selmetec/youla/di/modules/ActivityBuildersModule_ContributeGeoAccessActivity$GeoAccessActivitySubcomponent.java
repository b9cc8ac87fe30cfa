/*
 * Injects dependencies into a GeoAccessActivity; the nested Factory creates an injector from the
 * given activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.location.GeoAccessActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeGeoAccessActivity$GeoAccessActivitySubcomponent extends AndroidInjector<GeoAccessActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GeoAccessActivity> {}
}
