/*
 * Builds ProductUserActionsHelper objects from providers for the product page manager, resources
 * and auth status. The helper it produces is one of the eleven inputs that
 * ProductAdapterItemsFactory_Factory passes into ProductAdapterItemsFactory. get() resolves the
 * three providers and calls newInstance, which runs the constructor.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductUserActionsHelper_Factory implements Factory<ProductUserActionsHelper> {
  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Resolved again on each get(), so each helper receives whatever AuthStatusProvider the binding
   * returns at that moment.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  public ProductUserActionsHelper_Factory(Provider<ProductPageManager> productPageManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.productPageManagerProvider = productPageManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public ProductUserActionsHelper get() {
    // Resolves the page manager, then resources, then auth status, and returns a new helper on
    // every call.
    return newInstance(productPageManagerProvider.get(), resourceProviderProvider.get(), authStatusProvider.get());
  }

  public static ProductUserActionsHelper_Factory create(
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new ProductUserActionsHelper_Factory(productPageManagerProvider, resourceProviderProvider, authStatusProvider);
  }

  /**
   * The constructor order is page manager, resource provider, auth status provider, matching
   * get().
   */
  public static ProductUserActionsHelper newInstance(ProductPageManager productPageManager,
      ResourceProvider resourceProvider, AuthStatusProvider authStatusProvider) {
    return new ProductUserActionsHelper(productPageManager, resourceProvider, authStatusProvider);
  }
}
