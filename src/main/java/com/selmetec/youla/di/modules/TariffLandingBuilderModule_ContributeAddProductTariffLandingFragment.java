/*
 * Registers, through Dagger's Android injection support, a subcomponent that injects
 * AddProductTariffLandingFragment. It binds that subcomponent's factory into the map of injector
 * factories under the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = TariffLandingBuilderModule_ContributeAddProductTariffLandingFragment.AddProductTariffLandingFragmentSubcomponent.class
)
public abstract class TariffLandingBuilderModule_ContributeAddProductTariffLandingFragment {
  private TariffLandingBuilderModule_ContributeAddProductTariffLandingFragment() {}

  /**
   * The class key lets the dispatching injector find this factory from the fragment's runtime
   * class. The module is never instantiated, as the private constructor shows.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AddProductTariffLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddProductTariffLandingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddProductTariffLandingFragmentSubcomponent extends AndroidInjector<AddProductTariffLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddProductTariffLandingFragment> {}
  }
}
