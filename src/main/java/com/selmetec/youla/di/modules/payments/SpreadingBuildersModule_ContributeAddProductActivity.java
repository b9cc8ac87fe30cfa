package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.activities.product.AddProductActivity;
import com.selmetec.youla.product.di.AddProductModuleBindsModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(subcomponents = SpreadingBuildersModule_ContributeAddProductActivity.AddProductActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeAddProductActivity {
  private SpreadingBuildersModule_ContributeAddProductActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link AddProductActivity}.
   */
  @Subcomponent(modules = {AddProductModuleBindsModule.class})
  public interface AddProductActivitySubcomponent extends AndroidInjector<AddProductActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddProductActivity> {}
  }
}
