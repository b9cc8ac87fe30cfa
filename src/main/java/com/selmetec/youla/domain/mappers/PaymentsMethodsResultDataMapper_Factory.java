/*
 * Dagger factory that builds a PaymentsMethodsResultDataMapper from a ResourceProvider. On each
 * call, get resolves the stored provider and passes the value to newInstance, which calls the
 * mapper's constructor, so every get returns a new mapper. create wraps a given provider in a new
 * factory, and newInstance builds a mapper directly from an already resolved ResourceProvider.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsMethodsResultDataMapper_Factory implements Factory<PaymentsMethodsResultDataMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  public PaymentsMethodsResultDataMapper_Factory(
      Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PaymentsMethodsResultDataMapper get() {
    return newInstance(resourceProviderProvider.get());
  }

  public static PaymentsMethodsResultDataMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider) {
    return new PaymentsMethodsResultDataMapper_Factory(resourceProviderProvider);
  }

  public static PaymentsMethodsResultDataMapper newInstance(ResourceProvider resourceProvider) {
    return new PaymentsMethodsResultDataMapper(resourceProvider);
  }
}
