/*
 * Declares the LoginActivity injector subcomponent, whose nested Factory extends
 * AndroidInjector.Factory to create it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.auth.LoginActivity;

import dagger.android.AndroidInjector;

public interface AppStartBuildersModule_ContributeLoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Factory extends AndroidInjector.Factory<LoginActivity> {

    }

}
