/*
 * Creates a ProductWebViewChecker from the Application: get() reads the application provider and
 * passes the value to newInstance, which calls the one-argument constructor.
 */
package com.selmetec.youla.product.presentation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope entry marks the binding as unscoped, and get() keeps no cache, so each get()
 * builds a fresh ProductWebViewChecker.
 */
@ScopeMetadata
@QualifierMetadata(
    
)
@DaggerGenerated
public final class ProductWebViewChecker_Factory implements Factory<ProductWebViewChecker> {
  private final Provider<Application> applicationProvider;

  public ProductWebViewChecker_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductWebViewChecker get() {
    return newInstance(applicationProvider.get());
  }

  public static ProductWebViewChecker_Factory create(Provider<Application> applicationProvider) {
    return new ProductWebViewChecker_Factory(applicationProvider);
  }

  public static ProductWebViewChecker newInstance(Application application) {
    return new ProductWebViewChecker(application);
  }
}
