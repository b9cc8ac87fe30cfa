package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.location.ChooseLocationActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for ChooseLocationActivity. The Factory creates one subcomponent per activity
 * instance.
 */
public interface ActivityBuildersModule_ContributeChooseLocationActivity$ChooseLocationActivitySubcomponent
    extends AndroidInjector<ChooseLocationActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseLocationActivity> {}
}
