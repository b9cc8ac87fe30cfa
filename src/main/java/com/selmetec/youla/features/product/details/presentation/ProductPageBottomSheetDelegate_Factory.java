/*
 * Builds ProductPageBottomSheetDelegate objects from a single ResourceProvider dependency. get
 * resolves the stored provider and passes the result to newInstance, which calls the constructor.
 * The empty ScopeMetadata marks the binding as unscoped, and the factory holds no instance, so
 * every get call yields a new delegate.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ProductPageBottomSheetDelegate_Factory implements Factory<ProductPageBottomSheetDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  private ProductPageBottomSheetDelegate_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductPageBottomSheetDelegate get() {
    return newInstance(resourceProvider.get());
  }

  public static ProductPageBottomSheetDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProductPageBottomSheetDelegate_Factory(resourceProvider);
  }

  /**
   * Can be called directly with a ready ResourceProvider, which bypasses the stored provider.
   */
  public static ProductPageBottomSheetDelegate newInstance(ResourceProvider resourceProvider) {
    return new ProductPageBottomSheetDelegate(resourceProvider);
  }
}
