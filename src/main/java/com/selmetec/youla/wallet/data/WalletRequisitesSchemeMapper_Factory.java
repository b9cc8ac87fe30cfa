/*
 * Supplies WalletRequisitesSchemeMapper instances for Dagger, each built from a ResourceProvider
 * and a WalletRequisitesFieldErrorMapper resolved at get() time.
 */
package com.selmetec.youla.wallet.data;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesSchemeMapper_Factory implements Factory<WalletRequisitesSchemeMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // Resolved through its own binding, whose factory builds a new field-error mapper per call, so
  // sharing one with the validator depends on how that binding is scoped.
  private final Provider<WalletRequisitesFieldErrorMapper> fieldErrorMapperProvider;

  public WalletRequisitesSchemeMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<WalletRequisitesFieldErrorMapper> fieldErrorMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.fieldErrorMapperProvider = fieldErrorMapperProvider;
  }

  @Override
  public WalletRequisitesSchemeMapper get() {
    // The ResourceProvider is resolved before the field-error mapper, matching the constructor's
    // parameter order.
    return newInstance(resourceProvider.get(), fieldErrorMapperProvider.get());
  }

  public static WalletRequisitesSchemeMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletRequisitesFieldErrorMapper> fieldErrorMapperProvider) {
    return new WalletRequisitesSchemeMapper_Factory(resourceProvider, fieldErrorMapperProvider);
  }

  // Direct construction path from resolved instances.
  public static WalletRequisitesSchemeMapper newInstance(ResourceProvider resourceProvider,
      WalletRequisitesFieldErrorMapper fieldErrorMapper) {
    return new WalletRequisitesSchemeMapper(resourceProvider, fieldErrorMapper);
  }
}
