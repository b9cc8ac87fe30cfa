/*
 * Injects dependencies into a PhoneAuthActivity; the nested Factory creates an injector from the
 * given activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.auth.PhoneAuthActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributePhoneAuthActivity$PhoneAuthActivitySubcomponent extends AndroidInjector<PhoneAuthActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PhoneAuthActivity> {}
}
