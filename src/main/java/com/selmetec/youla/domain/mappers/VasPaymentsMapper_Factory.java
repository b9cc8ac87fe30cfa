/*
 * Builds VasPaymentsMapper instances for the Dagger graph from a ResourceProvider and a
 * YPhoneValidator. get resolves both providers and passes the results to newInstance, which calls
 * the mapper's constructor.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasPaymentsMapper_Factory implements Factory<VasPaymentsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  public VasPaymentsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public VasPaymentsMapper get() {
    // Nothing is cached, so every call yields a new mapper, and both providers are asked again
    // each time.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  public static VasPaymentsMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new VasPaymentsMapper_Factory(resourceProvider, phoneValidatorProvider);
  }

  public static VasPaymentsMapper newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    // This can be called directly with already resolved values, bypassing the providers entirely.
    return new VasPaymentsMapper(resourceProvider, phoneValidator);
  }
}
