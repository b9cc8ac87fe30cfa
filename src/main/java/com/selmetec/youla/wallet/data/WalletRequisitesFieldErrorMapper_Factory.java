/*
 * Supplies WalletRequisitesFieldErrorMapper instances for Dagger, each built with a
 * ResourceProvider resolved at the moment get() is called.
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
public final class WalletRequisitesFieldErrorMapper_Factory implements Factory<WalletRequisitesFieldErrorMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public WalletRequisitesFieldErrorMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletRequisitesFieldErrorMapper get() {
    // No caching here: each call constructs a new mapper, so whether the validator and the scheme
    // mapper share one depends on how the component scopes this binding.
    return newInstance(resourceProvider.get());
  }

  public static WalletRequisitesFieldErrorMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WalletRequisitesFieldErrorMapper_Factory(resourceProvider);
  }

  // Static path for building a mapper from an already resolved ResourceProvider.
  public static WalletRequisitesFieldErrorMapper newInstance(ResourceProvider resourceProvider) {
    return new WalletRequisitesFieldErrorMapper(resourceProvider);
  }
}
