/*
 * Injector for RealtyMapActivity, marked as a Dagger subcomponent so the graph supplies its
 * implementation.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.product.RealtyMapActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuildersModule_ContributeRealtyMapActivity$RealtyMapActivitySubcomponent
    extends AndroidInjector<RealtyMapActivity> {
  /**
   * Marks Factory as the subcomponent's creator, which takes the activity instance and returns its
   * injector.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RealtyMapActivity> {}
}
