/*
 * Produces a String key for Dagger by calling ProductModule.provideProductNativeAdManagerKey with
 * the current ProductPagerActivity and YAccountManager. The module instance is held directly
 * rather than through a provider, because the method is called on it. The activity and account
 * manager are fetched from their providers on every get.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideProductNativeAdManagerKeyFactory implements Factory<String> {
  private final ProductModule module;

  private final Provider<ProductPagerActivity> activityProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ProductModule_ProvideProductNativeAdManagerKeyFactory(ProductModule module,
      Provider<ProductPagerActivity> activityProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public String get() {
    return provideProductNativeAdManagerKey(module, activityProvider.get(), accountManagerProvider.get());
  }

  public static ProductModule_ProvideProductNativeAdManagerKeyFactory create(ProductModule module,
      Provider<ProductPagerActivity> activityProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new ProductModule_ProvideProductNativeAdManagerKeyFactory(module, activityProvider, accountManagerProvider);
  }

  public static String provideProductNativeAdManagerKey(ProductModule instance,
      ProductPagerActivity activity, YAccountManager accountManager) {
    // checkNotNullFromProvides throws if the module returns null, so a null key fails here at
    // injection time rather than later, where the key is used.
    return Preconditions.checkNotNullFromProvides(instance.provideProductNativeAdManagerKey(activity, accountManager));
  }
}
