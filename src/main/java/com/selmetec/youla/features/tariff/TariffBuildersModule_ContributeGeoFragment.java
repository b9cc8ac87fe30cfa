/*
 * Registers GeoFragment for member injection through its own subcomponent, whose factory the
 * parent component stores under GeoFragment.class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.geo.GeoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeGeoFragment.GeoFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeGeoFragment {
  private TariffBuildersModule_ContributeGeoFragment() {}

  /**
   * Removing this entry leaves GeoFragment with no injector, and its injection call then fails at
   * run time rather than at build.
   */
  @Binds
  @IntoMap
  @ClassKey(GeoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GeoFragmentSubcomponent extends AndroidInjector<GeoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeoFragment> {}
  }
}
