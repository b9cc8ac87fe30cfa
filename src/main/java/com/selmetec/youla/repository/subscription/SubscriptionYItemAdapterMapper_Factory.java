/*
 * Supplies SubscriptionYItemAdapterMapper objects for Dagger from three providers: a
 * ProductTileFromEntityMapper, VhSettings and a ResourceProvider. The providers are only stored at
 * construction. get() resolves all three and routes them through newInstance, so each call builds
 * a new mapper.
 */
package com.selmetec.youla.repository.subscription;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionYItemAdapterMapper_Factory implements Factory<SubscriptionYItemAdapterMapper> {
  private final Provider<ProductTileFromEntityMapper> productEntityMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  /**
   * Named resourceProvider, unlike the other fields, yet it still holds a Provider that yields a
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public SubscriptionYItemAdapterMapper_Factory(
      Provider<ProductTileFromEntityMapper> productEntityMapperProvider,
      Provider<VhSettings> vhSettingsProvider, Provider<ResourceProvider> resourceProvider) {
    this.productEntityMapperProvider = productEntityMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override 
  public SubscriptionYItemAdapterMapper get() {
    return newInstance(productEntityMapperProvider.get(), vhSettingsProvider.get(), resourceProvider.get());
  }

  public static SubscriptionYItemAdapterMapper_Factory create(
      Provider<ProductTileFromEntityMapper> productEntityMapperProvider,
      Provider<VhSettings> vhSettingsProvider, Provider<ResourceProvider> resourceProvider) {
    return new SubscriptionYItemAdapterMapper_Factory(productEntityMapperProvider, vhSettingsProvider, resourceProvider);
  }

  public static SubscriptionYItemAdapterMapper newInstance(
      ProductTileFromEntityMapper productEntityMapper, VhSettings vhSettings,
      ResourceProvider resourceProvider) {
    // Arguments go to the constructor in the order product tile mapper, VhSettings,
    // ResourceProvider; the types differ, so reordering them will not compile.
    return new SubscriptionYItemAdapterMapper(productEntityMapper, vhSettings, resourceProvider);
  }
}
