/*
 * Declares an injection subcomponent for TariffInfoFragment and binds its factory into the
 * class-keyed injector map, so the parent component can inject that fragment on request.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffInfoFragment.TariffInfoFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffInfoFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated; Dagger
   * reads its annotations and never creates it.
   */
  private TariffBuildersModule_ContributeTariffInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TariffInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TariffInfoFragmentSubcomponent extends AndroidInjector<TariffInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffInfoFragment> {}
  }
}
