/*
 * Registers with Dagger a subcomponent that injects RealtyShowMapFragment. It declares no modules,
 * so every binding it uses comes from the enclosing component, and the nested Factory creates one
 * subcomponent per fragment instance.
 */
package com.selmetec.youla.realty.di;

import com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RealtyFragmentBuildersModule_ContributeRealtyShowMapFragment.RealtyShowMapFragmentSubcomponent.class)
public abstract class RealtyFragmentBuildersModule_ContributeRealtyShowMapFragment {
  private RealtyFragmentBuildersModule_ContributeRealtyShowMapFragment() {}

  @Subcomponent
  public interface RealtyShowMapFragmentSubcomponent extends AndroidInjector<RealtyShowMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyShowMapFragment> {}
  }
}
