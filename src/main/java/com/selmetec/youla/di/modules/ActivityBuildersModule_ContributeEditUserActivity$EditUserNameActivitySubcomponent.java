/*
 * Injects dependencies into an EditUserNameActivity; the nested Factory creates one injector for
 * each activity instance it receives.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.EditUserNameActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeEditUserActivity$EditUserNameActivitySubcomponent extends AndroidInjector<EditUserNameActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EditUserNameActivity> {}
}
