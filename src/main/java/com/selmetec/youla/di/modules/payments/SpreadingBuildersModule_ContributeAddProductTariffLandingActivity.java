package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.di.modules.TariffLandingBuilderModule;
import com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeAddProductTariffLandingActivity
            .AddProductTariffLandingActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeAddProductTariffLandingActivity {
  /**
   * Never instantiated, because Dagger reads only the annotation naming the subcomponent.
   * AddProductTariffLandingActivity is injected through that subcomponent's factory.
   * TariffLandingBuilderModule supplies its extra bindings, so new bindings for this screen belong
   * there.
   */
  private SpreadingBuildersModule_ContributeAddProductTariffLandingActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link AddProductTariffLandingActivity}.
   */
  @Subcomponent(modules = {TariffLandingBuilderModule.class})
  public interface AddProductTariffLandingActivitySubcomponent
      extends AndroidInjector<AddProductTariffLandingActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddProductTariffLandingActivity> {}
  }
}
