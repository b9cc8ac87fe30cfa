/*
 * Builds IslandProductExternalServiceEventDelegateImpl objects for Dagger from suspect actions
 * analytics, a resource provider and a sold helper. The private constructor only stores the three
 * providers, so create is the only entry point and nothing is resolved until get. Each get queries
 * all three providers again and passes them through newInstance to the delegate constructor. The
 * argument order stays the same throughout: analytics, resources, then sold helper.
 */
package com.selmetec.youla.features.product.details.presentation.island;

import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.product.sold.SoldHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IslandProductExternalServiceEventDelegateImpl_Factory
    implements Factory<IslandProductExternalServiceEventDelegateImpl> {
  private final Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SoldHelper> soldHelperProvider;

  /**
   * Plain assignments with no null checks; a null provider surfaces as a NullPointerException
   * inside get, not here.
   */
  private IslandProductExternalServiceEventDelegateImpl_Factory(
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SoldHelper> soldHelperProvider) {
    this.suspectActionsAnalyticsProvider = suspectActionsAnalyticsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.soldHelperProvider = soldHelperProvider;
  }

  /**
   * Provider calls run left to right in argument order. A provider that throws stops the rest, and
   * no delegate is created; each successful call returns a new delegate.
   */
  @Override
  public IslandProductExternalServiceEventDelegateImpl get() {
    return newInstance(
        suspectActionsAnalyticsProvider.get(),
        resourceProviderProvider.get(),
        soldHelperProvider.get());
  }

  public static IslandProductExternalServiceEventDelegateImpl_Factory create(
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SoldHelper> soldHelperProvider) {
    return new IslandProductExternalServiceEventDelegateImpl_Factory(
        suspectActionsAnalyticsProvider, resourceProviderProvider, soldHelperProvider);
  }

  /**
   * Static path for callers that already hold the three instances. The order must match the
   * delegate constructor, because only position ties the arguments to its parameters.
   */
  public static IslandProductExternalServiceEventDelegateImpl newInstance(
      SuspectActionsAnalytics suspectActionsAnalytics,
      ResourceProvider resourceProvider,
      SoldHelper soldHelper) {
    return new IslandProductExternalServiceEventDelegateImpl(
        suspectActionsAnalytics, resourceProvider, soldHelper);
  }
}
