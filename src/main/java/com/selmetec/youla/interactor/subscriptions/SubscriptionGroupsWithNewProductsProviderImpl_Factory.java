/*
 * Builds a SubscriptionGroupsWithNewProductsProviderImpl for Dagger from the Android Application.
 * get() gets the application from its provider and hands it through newInstance() to the
 * constructor, so each call builds a new instance.
 */
package com.selmetec.youla.interactor.subscriptions;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionGroupsWithNewProductsProviderImpl_Factory implements Factory<SubscriptionGroupsWithNewProductsProviderImpl> {
  private final Provider<Application> applicationProvider;

  public SubscriptionGroupsWithNewProductsProviderImpl_Factory(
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

  /**
   * Lets a caller that already has the Application build the object directly, without a provider.
   */
  public static SubscriptionGroupsWithNewProductsProviderImpl newInstance(Application application) {
    return new SubscriptionGroupsWithNewProductsProviderImpl(application);
  }
}
