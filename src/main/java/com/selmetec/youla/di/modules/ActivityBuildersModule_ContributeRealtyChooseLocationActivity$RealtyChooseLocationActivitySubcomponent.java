package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.location.RealtyChooseLocationActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for RealtyChooseLocationActivity. The Factory creates one subcomponent per
 * activity instance.
 */
public interface ActivityBuildersModule_ContributeRealtyChooseLocationActivity$RealtyChooseLocationActivitySubcomponent
    extends AndroidInjector<RealtyChooseLocationActivity> {
  interface Factory extends AndroidInjector.Factory<RealtyChooseLocationActivity> {}
}
