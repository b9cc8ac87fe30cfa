/*
 * Registers with Dagger a subcomponent that injects RealtyShowMapActivity, with
 * RealtyFragmentBuildersModule installed in it. The nested Factory creates one subcomponent for
 * each activity instance.
 */
package com.selmetec.youla.realty.di;

import com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RealtyActivityBuildersModule_ContributeRealtyShowMapActivity.RealtyShowMapActivitySubcomponent.class)
public abstract class RealtyActivityBuildersModule_ContributeRealtyShowMapActivity {
  /**
   * Private, so the module is used only through its annotations.
   */
  private RealtyActivityBuildersModule_ContributeRealtyShowMapActivity() {}

  @Subcomponent(modules = {RealtyFragmentBuildersModule.class})
  public interface RealtyShowMapActivitySubcomponent extends AndroidInjector<RealtyShowMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyShowMapActivity> {}
  }
}
