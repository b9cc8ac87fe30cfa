/*
 * Supplies ProductWebViewChecker instances from a single Application provider: create builds the
 * factory, and get resolves the application and passes it to newInstance, which constructs the
 * checker.
 */
package com.selmetec.youla.product.island.presentation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductWebViewChecker_Factory implements Factory<ProductWebViewChecker> {
  private final Provider<Application> applicationProvider;

  // Private, so create is the only way to build the factory.
  private ProductWebViewChecker_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductWebViewChecker get() {
    // Constructs a new checker on every call; the factory keeps no instance between calls.
    return newInstance(applicationProvider.get());
  }

  public static ProductWebViewChecker_Factory create(
      Provider<Application> applicationProvider) {
    return new ProductWebViewChecker_Factory(applicationProvider);
  }

  public static ProductWebViewChecker newInstance(Application application) {
    return new ProductWebViewChecker(application);
  }
}
