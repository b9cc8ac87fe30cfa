/*
 * Injects dependencies into an AddProductActivity; the nested Factory creates one such injector
 * for each activity instance it receives.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.product.AddProductActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeAddProductActivity$AddProductActivitySubcomponent extends AndroidInjector<AddProductActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddProductActivity> {}
}
