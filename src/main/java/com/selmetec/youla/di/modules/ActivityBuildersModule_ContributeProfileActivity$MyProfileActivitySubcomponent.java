/*
 * Injects dependencies into a MyProfileActivity; the nested Factory creates an injector from the
 * given activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.MyProfileActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeProfileActivity$MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyProfileActivity> {}
}
