/*
 * Supplies WalletOperationsFilterAdapterItemMapper instances for Dagger, each built with a
 * ResourceProvider resolved when get() is called.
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
public final class WalletOperationsFilterAdapterItemMapper_Factory implements Factory<WalletOperationsFilterAdapterItemMapper> {
  // The mapper's only dependency, resolved per get() and never cached by this factory.
  private final Provider<ResourceProvider> resourceProvider;

  public WalletOperationsFilterAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletOperationsFilterAdapterItemMapper get() {
    // Each call returns a new mapper instance.
    return newInstance(resourceProvider.get());
  }

  public static WalletOperationsFilterAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WalletOperationsFilterAdapterItemMapper_Factory(resourceProvider);
  }

  // Direct path for building the mapper from a ResourceProvider already in hand, with no provider
  // involved.
  public static WalletOperationsFilterAdapterItemMapper newInstance(
      ResourceProvider resourceProvider) {
    return new WalletOperationsFilterAdapterItemMapper(resourceProvider);
  }
}
