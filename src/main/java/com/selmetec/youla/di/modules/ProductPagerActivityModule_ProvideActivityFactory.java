/*
 * Exposes the ProductPagerActivity from its provider under the YActivity type. get() resolves the
 * activity, runs ProductPagerActivityModule.provideActivity on it, and returns the activity itself
 * after a null check.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.product.ProductPagerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPagerActivityModule_ProvideActivityFactory implements Factory<YActivity> {
  private final ProductPagerActivityModule module;

  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  public ProductPagerActivityModule_ProvideActivityFactory(ProductPagerActivityModule module, Provider<ProductPagerActivity> productPagerActivityProvider) {
    this.module = module;
    this.productPagerActivityProvider = productPagerActivityProvider;
  }

  @Override
  public YActivity get() {
    return provideActivity(module, productPagerActivityProvider.get());
  }

  public static ProductPagerActivityModule_ProvideActivityFactory create(ProductPagerActivityModule module, Provider<ProductPagerActivity> productPagerActivityProvider) {
    return new ProductPagerActivityModule_ProvideActivityFactory(module, productPagerActivityProvider);
  }

  public static YActivity provideActivity(ProductPagerActivityModule module,
      ProductPagerActivity productPagerActivity) {
    // The module method is called but its return value is not used; whatever it returns, this
    // method hands back the productPagerActivity argument.
    module.provideActivity(productPagerActivity);
    // The null check therefore applies to the activity from the provider, which is returned as a
    // YActivity.
    return Preconditions.checkNotNull(productPagerActivity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
