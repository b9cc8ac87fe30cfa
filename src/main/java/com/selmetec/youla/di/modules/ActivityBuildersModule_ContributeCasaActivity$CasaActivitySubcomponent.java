/*
 * Injects dependencies into a CasaActivity; the nested Factory creates an injector from the given
 * activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.main.CasaActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeCasaActivity$CasaActivitySubcomponent extends AndroidInjector<CasaActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CasaActivity> {}
}
