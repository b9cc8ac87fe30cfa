/*
 * Builds ProductUserActionsHelper instances from the page manager, the resource provider, the auth
 * status provider and the A/B config provider. create stores the providers, and each get() fetches
 * one value from each and constructs a new helper through newInstance. The helper shares the page
 * manager type with the activity and the router, so when its provider is scoped all three see the
 * same product state.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The unchecked and rawtypes suppressions apply to the whole factory class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductUserActionsHelper_Factory implements Factory<ProductUserActionsHelper> {
  // Supplies the page manager that also backs the activity and the router.
  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private ProductUserActionsHelper_Factory(
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.productPageManagerProvider = productPageManagerProvider;
    this.resourceProvider = resourceProvider;
    this.authStatusProvider = authStatusProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ProductUserActionsHelper get() {
    // Fetches the four dependencies in constructor order and builds a fresh helper every time,
    // with no caching.
    return newInstance(productPageManagerProvider.get(), resourceProvider.get(), authStatusProvider.get(), abConfigProvider.get());
  }

  public static ProductUserActionsHelper_Factory create(
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ProductUserActionsHelper_Factory(productPageManagerProvider, resourceProvider, authStatusProvider, abConfigProvider);
  }

  public static ProductUserActionsHelper newInstance(ProductPageManager productPageManager,
      ResourceProvider resourceProvider, AuthStatusProvider authStatusProvider,
      AbConfigProvider abConfigProvider) {
    // The four arguments go to the constructor in the order given. Each has a different type, so a
    // swapped call does not compile.
    return new ProductUserActionsHelper(productPageManager, resourceProvider, authStatusProvider, abConfigProvider);
  }
}
