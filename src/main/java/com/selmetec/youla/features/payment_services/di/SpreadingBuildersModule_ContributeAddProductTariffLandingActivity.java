/*
 * Adds AddProductTariffLandingActivity to Dagger Android injection. The module attaches a child
 * subcomponent to the installing component and maps the activity class to that subcomponent's
 * factory, so the dispatching injector creates one subcomponent for each landing activity it
 * injects.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.di.modules.TariffLandingBuilderModule;
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeAddProductTariffLandingActivity.AddProductTariffLandingActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeAddProductTariffLandingActivity {
  private SpreadingBuildersModule_ContributeAddProductTariffLandingActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AddProductTariffLandingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddProductTariffLandingActivitySubcomponent.Factory builder);

  /**
   * Bindings from TariffLandingBuilderModule exist only inside this subcomponent, layered on top
   * of whatever the parent component already provides.
   */
  @Subcomponent(modules = TariffLandingBuilderModule.class)
  public interface AddProductTariffLandingActivitySubcomponent extends AndroidInjector<AddProductTariffLandingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddProductTariffLandingActivity> {}
  }
}
