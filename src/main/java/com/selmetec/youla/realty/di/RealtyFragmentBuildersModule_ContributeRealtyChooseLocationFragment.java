/*
 * Registers with Dagger a subcomponent that injects RealtyChooseLocationFragment. Unlike the
 * activity subcomponents, it installs no modules of its own, so it sees only the bindings it
 * inherits from its parent component.
 */
package com.selmetec.youla.realty.di;

import com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RealtyFragmentBuildersModule_ContributeRealtyChooseLocationFragment.RealtyChooseLocationFragmentSubcomponent.class)
public abstract class RealtyFragmentBuildersModule_ContributeRealtyChooseLocationFragment {
  private RealtyFragmentBuildersModule_ContributeRealtyChooseLocationFragment() {}

  @Subcomponent
  public interface RealtyChooseLocationFragmentSubcomponent extends AndroidInjector<RealtyChooseLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyChooseLocationFragment> {}
  }
}
