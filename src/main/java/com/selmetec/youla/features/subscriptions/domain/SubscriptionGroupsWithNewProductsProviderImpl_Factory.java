/*
 * Supplies SubscriptionGroupsWithNewProductsProviderImpl instances to the injector, built from one
 * Application dependency. The constructor is private, so the static create method is the only way
 * to obtain the factory. get then resolves the Application and delegates to newInstance.
 */
package com.selmetec.youla.features.subscriptions.domain;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionGroupsWithNewProductsProviderImpl_Factory implements Factory<SubscriptionGroupsWithNewProductsProviderImpl> {
  private final Provider<Application> applicationProvider;

  private SubscriptionGroupsWithNewProductsProviderImpl_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscriptionGroupsWithNewProductsProviderImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static SubscriptionGroupsWithNewProductsProviderImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new SubscriptionGroupsWithNewProductsProviderImpl_Factory(applicationProvider);
  }

  public static SubscriptionGroupsWithNewProductsProviderImpl newInstance(Application application) {
    return new SubscriptionGroupsWithNewProductsProviderImpl(application);
  }
}
