package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.CreateProductPromoActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for CreateProductPromoActivity. The Factory creates one per activity instance.
 */
public interface ActivityBuildersModule_ContributeCreateProductPromoActivity$CreateProductPromoActivitySubcomponent
    extends AndroidInjector<CreateProductPromoActivity> {
  interface Factory extends AndroidInjector.Factory<CreateProductPromoActivity> {}
}
