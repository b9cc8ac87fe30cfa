/*
 * Supplies a SubscriptionGroupsWithNewProductsProvider to the Dagger graph, built from the
 * Application. create wraps an Application provider, get resolves it on demand, and the static
 * helper forwards to SubscriptionsGroupModule. The helper turns a null return into an exception.
 * No scope applies here, and the factory holds nothing but its one input provider.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.interactor.subscriptions.SubscriptionGroupsWithNewProductsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsGroupModule_SubscriptionGroupsWithNewProductsProviderFactory implements Factory<SubscriptionGroupsWithNewProductsProvider> {
  private final Provider<Application> applicationProvider;

  public SubscriptionsGroupModule_SubscriptionGroupsWithNewProductsProviderFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscriptionGroupsWithNewProductsProvider get() {
    return subscriptionGroupsWithNewProductsProvider(applicationProvider.get());
  }

  public static SubscriptionsGroupModule_SubscriptionGroupsWithNewProductsProviderFactory create(
      Provider<Application> applicationProvider) {
    return new SubscriptionsGroupModule_SubscriptionGroupsWithNewProductsProviderFactory(applicationProvider);
  }

  // Usable without a provider when the Application is already at hand; checkNotNullFromProvides
  // throws NullPointerException if the module returns null.
  public static SubscriptionGroupsWithNewProductsProvider subscriptionGroupsWithNewProductsProvider(
      Application application) {
    return Preconditions.checkNotNullFromProvides(SubscriptionsGroupModule.subscriptionGroupsWithNewProductsProvider(application));
  }
}
