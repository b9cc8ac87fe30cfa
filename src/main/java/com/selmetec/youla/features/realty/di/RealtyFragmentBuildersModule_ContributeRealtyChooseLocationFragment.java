/*
 * Declares a subcomponent that injects RealtyChooseLocationFragment. It installs no extra modules,
 * so it only sees bindings from its parent. Its factory is entered into the injector map under the
 * fragment's class.
 */
package com.selmetec.youla.features.realty.di;

import com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents =
      RealtyFragmentBuildersModule_ContributeRealtyChooseLocationFragment.RealtyChooseLocationFragmentSubcomponent.class
)
public abstract class RealtyFragmentBuildersModule_ContributeRealtyChooseLocationFragment {
  private RealtyFragmentBuildersModule_ContributeRealtyChooseLocationFragment() {}

  /**
   * The map entry is keyed by RealtyChooseLocationFragment.class, so injection of that fragment is
   * routed to this subcomponent's factory.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(RealtyChooseLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealtyChooseLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RealtyChooseLocationFragmentSubcomponent
      extends AndroidInjector<RealtyChooseLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealtyChooseLocationFragment> {}
  }
}
