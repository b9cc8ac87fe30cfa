/*
 * Creates PaymentCardsDataFabric objects from a ResourceProvider. get() resolves the resource
 * provider on each call and passes it to the constructor. create() wraps the provider without
 * resolving it, and newInstance() accepts a ResourceProvider that is ready.
 */
package com.selmetec.youla.features.user_cards.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentCardsDataFabric_Factory implements Factory<PaymentCardsDataFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  private PaymentCardsDataFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentCardsDataFabric get() {
    // Each call yields a new PaymentCardsDataFabric; whether they share one ResourceProvider
    // depends on that binding.
    return new PaymentCardsDataFabric(resourceProvider.get());
  }

  public static PaymentCardsDataFabric_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new PaymentCardsDataFabric_Factory(resourceProvider);
  }

  public static PaymentCardsDataFabric newInstance(ResourceProvider resourceProvider) {
    return new PaymentCardsDataFabric(resourceProvider);
  }
}
