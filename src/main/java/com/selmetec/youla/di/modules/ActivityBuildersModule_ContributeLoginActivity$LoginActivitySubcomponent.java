/*
 * Injects dependencies into a LoginActivity; the nested Factory creates an injector from the given
 * activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.auth.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeLoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
