/*
 * Declares a module-less subcomponent that injects RealtyShowMapFragment using its parent's
 * bindings. It registers that subcomponent's factory under the fragment's class in the injector
 * map.
 */
package com.selmetec.youla.features.realty.di;

import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents =
      RealtyFragmentBuildersModule_ContributeRealtyShowMapFragment.RealtyShowMapFragmentSubcomponent.class
)
public abstract class RealtyFragmentBuildersModule_ContributeRealtyShowMapFragment {
  private RealtyFragmentBuildersModule_ContributeRealtyShowMapFragment() {}

  /**
   * Uses the fragment class as the key. The dispatching injector resolves RealtyShowMapFragment to
   * this factory through that key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(RealtyShowMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealtyShowMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RealtyShowMapFragmentSubcomponent
      extends AndroidInjector<RealtyShowMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyShowMapFragment> {}
  }
}
