/*
 * Injects dependencies into a ProductPagerActivity; the nested Factory creates one injector for
 * each activity instance it receives.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.product.ProductPagerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeProductPageActivity$ProductPagerActivitySubcomponent extends AndroidInjector<ProductPagerActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProductPagerActivity> {}
}
