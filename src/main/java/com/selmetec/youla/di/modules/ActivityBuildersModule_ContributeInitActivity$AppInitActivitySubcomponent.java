/*
 * Injects dependencies into an AppInitActivity; the nested Factory creates an injector from the
 * given activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeInitActivity$AppInitActivitySubcomponent extends AndroidInjector<AppInitActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppInitActivity> {}
}
