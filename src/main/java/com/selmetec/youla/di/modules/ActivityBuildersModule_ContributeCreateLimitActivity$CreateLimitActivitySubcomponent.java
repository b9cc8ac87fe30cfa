/*
 * Injects dependencies into a CreateLimitActivity; the nested Factory creates an injector from the
 * given activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.CreateLimitActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeCreateLimitActivity$CreateLimitActivitySubcomponent extends AndroidInjector<CreateLimitActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CreateLimitActivity> {}
}
