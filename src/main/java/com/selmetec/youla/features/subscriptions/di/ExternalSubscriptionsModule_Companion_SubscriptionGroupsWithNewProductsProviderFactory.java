/*
 * Supplies a SubscriptionGroupsWithNewProductsProvider built by the companion of
 * ExternalSubscriptionsModule from the Android Application. The factory keeps one Application
 * provider and resolves it on each get().
 */
package com.selmetec.youla.features.subscriptions.di;

import android.app.Application;

import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionGroupsWithNewProductsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalSubscriptionsModule_Companion_SubscriptionGroupsWithNewProductsProviderFactory implements Factory<SubscriptionGroupsWithNewProductsProvider> {
  private final Provider<Application> applicationProvider;

  private ExternalSubscriptionsModule_Companion_SubscriptionGroupsWithNewProductsProviderFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscriptionGroupsWithNewProductsProvider get() {
    // The Application is the only input. Each call passes it to the companion method afresh, since
    // this factory stores no result.
    return subscriptionGroupsWithNewProductsProvider(applicationProvider.get());
  }

  public static ExternalSubscriptionsModule_Companion_SubscriptionGroupsWithNewProductsProviderFactory create(
      Provider<Application> applicationProvider) {
    return new ExternalSubscriptionsModule_Companion_SubscriptionGroupsWithNewProductsProviderFactory(applicationProvider);
  }

  /**
   * Throws NullPointerException if the companion returns null, rather than passing the null on.
   */
  public static SubscriptionGroupsWithNewProductsProvider subscriptionGroupsWithNewProductsProvider(
      Application application) {
    return Preconditions.checkNotNullFromProvides(ExternalSubscriptionsModule.Companion.subscriptionGroupsWithNewProductsProvider(application));
  }
}
