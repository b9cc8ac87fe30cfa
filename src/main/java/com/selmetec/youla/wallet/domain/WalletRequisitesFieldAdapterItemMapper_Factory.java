/*
 * Supplies WalletRequisitesFieldAdapterItemMapper instances for Dagger, each constructed with a
 * ResourceProvider resolved at the time get() runs.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesFieldAdapterItemMapper_Factory implements Factory<WalletRequisitesFieldAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public WalletRequisitesFieldAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletRequisitesFieldAdapterItemMapper get() {
    // No caching: every call builds a new mapper, so the requisites adapter item mapper gets its
    // own copy unless the binding is scoped.
    return newInstance(resourceProvider.get());
  }

  public static WalletRequisitesFieldAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WalletRequisitesFieldAdapterItemMapper_Factory(resourceProvider);
  }

  // Builds the mapper from an already resolved ResourceProvider.
  public static WalletRequisitesFieldAdapterItemMapper newInstance(
      ResourceProvider resourceProvider) {
    return new WalletRequisitesFieldAdapterItemMapper(resourceProvider);
  }
}
