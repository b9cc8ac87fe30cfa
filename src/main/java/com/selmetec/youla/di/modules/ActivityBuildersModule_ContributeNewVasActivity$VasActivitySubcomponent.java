/*
 * Injects dependencies into a VasActivity; the nested Factory creates an injector from the given
 * activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.activities.VasActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeNewVasActivity$VasActivitySubcomponent extends AndroidInjector<VasActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VasActivity> {}
}
