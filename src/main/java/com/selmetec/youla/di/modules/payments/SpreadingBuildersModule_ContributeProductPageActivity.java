package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.di.modules.ProductPageFragmentBuildersModule;
import com.selmetec.youla.di.modules.ProductPagerActivityModule;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.product.di.ProductModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeProductPageActivity.ProductPagerActivitySubcomponent
            .class)
public abstract class SpreadingBuildersModule_ContributeProductPageActivity {
  private SpreadingBuildersModule_ContributeProductPageActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link ProductPagerActivity}.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
        ProductPageFragmentBuildersModule.class,
        ProductPagerActivityModule.class,
        ProductModule.class,
        StoreBindModule.class
      })
  public interface ProductPagerActivitySubcomponent
      extends AndroidInjector<ProductPagerActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductPagerActivity> {}
  }
}
