package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.ExternalPromocodesActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for ExternalPromocodesActivity. The Factory creates one per activity instance.
 */
public interface ActivityBuildersModule_ContributeExternalPromocodesActivity$ExternalPromocodesActivitySubcomponent
    extends AndroidInjector<ExternalPromocodesActivity> {
  interface Factory extends AndroidInjector.Factory<ExternalPromocodesActivity> {}
}
