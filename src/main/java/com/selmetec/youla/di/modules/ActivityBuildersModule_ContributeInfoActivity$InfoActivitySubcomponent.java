/*
 * Injects dependencies into an InfoActivity; the nested Factory creates an injector from the given
 * activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.info.InfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeInfoActivity$InfoActivitySubcomponent extends AndroidInjector<InfoActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InfoActivity> {}
}
