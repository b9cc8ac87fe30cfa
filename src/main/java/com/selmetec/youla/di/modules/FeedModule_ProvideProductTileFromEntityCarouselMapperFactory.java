/*
 * Provides the carousel variant of ProductTileFromEntityMapper through the module's
 * provideProductTileFromEntityCarouselMapper. It takes the same six inputs, with the same types
 * and order, as the factory for provideProductTileFromEntityMapper; only the module method it
 * calls differs. Any difference between the two mappers therefore lies in the module. Providers
 * are held from construction and read on each get(), and a static proxy accepts ready instances. A
 * null mapper is rejected with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.feed.mapper.ProductEntityMetaMapper;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideProductTileFromEntityCarouselMapperFactory implements Factory<ProductTileFromEntityMapper> {
  private final FeedModule module;

  /**
   * Supplies the Formatter passed as the module's typeFormatter argument; it is a separate type
   * from the CostFormatter held beside it.
   */
  private final Provider<Formatter> typeFormatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> rpProvider;

  private final Provider<ProductEntityMetaMapper> metaMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  /**
   * Holds the same type that FeedModule_ProvideFavoriteFromProductEntityMapperFactory yields. The
   * tile mapper thus receives VhSettings both directly and as an input of that mapper's module
   * method.
   */
  private final Provider<FavoriteFromProductEntityMapper> favMapperProvider;

  public FeedModule_ProvideProductTileFromEntityCarouselMapperFactory(FeedModule module, Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> rpProvider, Provider<ProductEntityMetaMapper> metaMapperProvider, Provider<VhSettings> vhSettingsProvider, Provider<FavoriteFromProductEntityMapper> favMapperProvider) {  
    this.module = module;
    this.typeFormatterProvider = typeFormatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.rpProvider = rpProvider;
    this.metaMapperProvider = metaMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.favMapperProvider = favMapperProvider;
  }

  @Override 
  public ProductTileFromEntityMapper get() {  
    // All six providers are read in argument order on every call, from typeFormatterProvider to
    // favMapperProvider. None of the results is kept here.
    return Preconditions.checkNotNull(
        module.provideProductTileFromEntityCarouselMapper(typeFormatterProvider.get(), costFormatterProvider.get(), rpProvider.get(), metaMapperProvider.get(), vhSettingsProvider.get(), favMapperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideProductTileFromEntityCarouselMapperFactory create(FeedModule module, Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> rpProvider, Provider<ProductEntityMetaMapper> metaMapperProvider, Provider<VhSettings> vhSettingsProvider, Provider<FavoriteFromProductEntityMapper> favMapperProvider) {  
    // Only forwards to the constructor and checks no provider.
    return new FeedModule_ProvideProductTileFromEntityCarouselMapperFactory(module, typeFormatterProvider, costFormatterProvider, rpProvider, metaMapperProvider, vhSettingsProvider, favMapperProvider);
  }

  /** Proxies {@link FeedModule#provideProductTileFromEntityCarouselMapper}. */
  public static ProductTileFromEntityMapper provideProductTileFromEntityCarouselMapper(FeedModule instance, Formatter typeFormatter, CostFormatter costFormatter, ResourceProvider resourceProvider, ProductEntityMetaMapper metaMapper, VhSettings vhSettings, FavoriteFromProductEntityMapper favoriteMapper) {  
    // Caller-supplied counterpart of get(); it has the same null check but no provider lookups.
    return Preconditions.checkNotNull(
        instance.provideProductTileFromEntityCarouselMapper(typeFormatter, costFormatter, resourceProvider, metaMapper, vhSettings, favoriteMapper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
