/*
 * Registers with Dagger a subcomponent that performs member injection on
 * RealtyChooseLocationActivity. The nested Factory builds one subcomponent per activity instance,
 * and that subcomponent installs RealtyFragmentBuildersModule so its bindings are available while
 * injecting.
 */
package com.selmetec.youla.realty.di;

import com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RealtyActivityBuildersModule_ContributeRealtyChooseLocationActivity.RealtyChooseLocationActivitySubcomponent.class)
public abstract class RealtyActivityBuildersModule_ContributeRealtyChooseLocationActivity {
  /**
   * Never instantiated, because Dagger only reads the module's annotations.
   */
  private RealtyActivityBuildersModule_ContributeRealtyChooseLocationActivity() {}

  @Subcomponent(modules = {RealtyFragmentBuildersModule.class})
  public interface RealtyChooseLocationActivitySubcomponent extends AndroidInjector<RealtyChooseLocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyChooseLocationActivity> {}
  }
}
