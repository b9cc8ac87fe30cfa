/*
 * Supplies a StoreProductItemMappersFactory by delegating to StoreModule. One of its inputs is a
 * FavoriteFromFeedProductMapper, the same type that
 * StoreModule_ProvideFavoriteFromFeedProductMapperFactory produces. The constructor and create()
 * only store the module and four providers. Each get() resolves the formatter, resource,
 * VhSettings and mapper providers in that order and hands them to the static
 * provideProductItemMappersFactory, which calls the module and throws NullPointerException if it
 * returns null. Nothing is held between calls.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromFeedProductMapper;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideProductItemMappersFactoryFactory implements Factory<StoreProductItemMappersFactory> {
  private final StoreModule module;

  /**
   * Supplies the Formatter that reaches the module as its typeFormatter argument.
   */
  private final Provider<Formatter> typeFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  /**
   * If this provider is backed by StoreModule_ProvideFavoriteFromFeedProductMapperFactory, each
   * resolve here runs that factory's get() and its four lookups.
   */
  private final Provider<FavoriteFromFeedProductMapper> favoriteFromFeedProductMapperProvider;

  /**
   * Stores references only; the dependencies stay unresolved until get() is called.
   */
  public StoreModule_ProvideProductItemMappersFactoryFactory(StoreModule module,
      Provider<Formatter> typeFormatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromFeedProductMapper> favoriteFromFeedProductMapperProvider) {
    this.module = module;
    this.typeFormatterProvider = typeFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.favoriteFromFeedProductMapperProvider = favoriteFromFeedProductMapperProvider;
  }

  @Override
  public StoreProductItemMappersFactory get() {
    // Arguments are evaluated left to right, so the mapper provider is resolved last; a failure in
    // an earlier provider stops the call before the mapper or the module is touched.
    return provideProductItemMappersFactory(module, typeFormatterProvider.get(), resourceProvider.get(), vhSettingsProvider.get(), favoriteFromFeedProductMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static StoreModule_ProvideProductItemMappersFactoryFactory create(StoreModule module,
      Provider<Formatter> typeFormatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromFeedProductMapper> favoriteFromFeedProductMapperProvider) {
    return new StoreModule_ProvideProductItemMappersFactoryFactory(module, typeFormatterProvider, resourceProvider, vhSettingsProvider, favoriteFromFeedProductMapperProvider);
  }

  /**
   * Callable directly with already-resolved dependencies; the module must not return null, or
   * checkNotNull throws NullPointerException with the message below.
   */
  public static StoreProductItemMappersFactory provideProductItemMappersFactory(StoreModule instance,
      Formatter typeFormatter, ResourceProvider resourceProvider, VhSettings vhSettings,
      FavoriteFromFeedProductMapper favoriteFromFeedProductMapper) {
    return Preconditions.checkNotNull(instance.provideProductItemMappersFactory(typeFormatter, resourceProvider, vhSettings, favoriteFromFeedProductMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
