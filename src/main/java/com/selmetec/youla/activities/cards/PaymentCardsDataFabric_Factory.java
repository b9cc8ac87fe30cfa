/*
 * Builds PaymentCardsDataFabric objects for dependency injection. The factory holds a
 * ResourceProvider provider, and each get() call takes a resource provider from it and passes it
 * to newInstance, which calls the constructor, so every call yields a new instance.
 */
package com.selmetec.youla.activities.cards;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCardsDataFabric_Factory implements Factory<PaymentCardsDataFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  public PaymentCardsDataFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentCardsDataFabric get() {
    return newInstance(resourceProvider.get());
  }

  public static PaymentCardsDataFabric_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new PaymentCardsDataFabric_Factory(resourceProvider);
  }

  public static PaymentCardsDataFabric newInstance(ResourceProvider resourceProvider) {
    return new PaymentCardsDataFabric(resourceProvider);
  }
}
