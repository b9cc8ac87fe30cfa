/*
 * Builds PaymentsMethodsResultDataMapper objects around a ResourceProvider. The graph calls create
 * once with a supplier, then get for each mapper. get fetches a ResourceProvider and passes it to
 * newInstance, which direct callers can also use.
 */
package com.selmetec.youla.payment_services.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsMethodsResultDataMapper_Factory implements Factory<PaymentsMethodsResultDataMapper> {
  /**
   * The supplier of the only constructor argument, queried on every get.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private PaymentsMethodsResultDataMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentsMethodsResultDataMapper get() {
    // Returns a new mapper per call.
    return newInstance(resourceProvider.get());
  }

  /**
   * Stores the supplier without calling it yet.
   */
  public static PaymentsMethodsResultDataMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new PaymentsMethodsResultDataMapper_Factory(resourceProvider);
  }

  /**
   * Shares construction with get, so both paths produce identically wired mappers.
   */
  public static PaymentsMethodsResultDataMapper newInstance(ResourceProvider resourceProvider) {
    return new PaymentsMethodsResultDataMapper(resourceProvider);
  }
}
