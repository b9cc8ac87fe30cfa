/*
 * Provides the standard ProductTileFromEntityMapper through the module's
 * provideProductTileFromEntityMapper. It combines two formatters, a ResourceProvider, a meta
 * mapper, VhSettings and a favorite mapper. Construction only stores the module and the six
 * providers. get() resolves them in order and calls the module, while the static proxy skips the
 * providers and takes instances. Its inputs match the carousel factory's exactly, so the two
 * differ only in the module method each calls, and a null mapper triggers NullPointerException.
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

public final class FeedModule_ProvideProductTileFromEntityMapperFactory implements Factory<ProductTileFromEntityMapper> {
  private final FeedModule module;

  private final Provider<Formatter> typeFormatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> rpProvider;

  /**
   * Provides the ProductEntityMetaMapper handed to the module as metaMapper; it is read once per
   * get() call.
   */
  private final Provider<ProductEntityMetaMapper> metaMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<FavoriteFromProductEntityMapper> favMapperProvider;

  public FeedModule_ProvideProductTileFromEntityMapperFactory(FeedModule module, Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> rpProvider, Provider<ProductEntityMetaMapper> metaMapperProvider, Provider<VhSettings> vhSettingsProvider, Provider<FavoriteFromProductEntityMapper> favMapperProvider) {  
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
    // Providers are asked left to right, typeFormatterProvider first and favMapperProvider last,
    // and the module method runs once all their results are in hand. A null result fails here
    // rather than in a later consumer.
    return Preconditions.checkNotNull(
        module.provideProductTileFromEntityMapper(typeFormatterProvider.get(), costFormatterProvider.get(), rpProvider.get(), metaMapperProvider.get(), vhSettingsProvider.get(), favMapperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain forwarder to the constructor; no argument is checked here.
   */
  public static FeedModule_ProvideProductTileFromEntityMapperFactory create(FeedModule module, Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> rpProvider, Provider<ProductEntityMetaMapper> metaMapperProvider, Provider<VhSettings> vhSettingsProvider, Provider<FavoriteFromProductEntityMapper> favMapperProvider) {  
    return new FeedModule_ProvideProductTileFromEntityMapperFactory(module, typeFormatterProvider, costFormatterProvider, rpProvider, metaMapperProvider, vhSettingsProvider, favMapperProvider);
  }

  /** Proxies {@link FeedModule#provideProductTileFromEntityMapper}. */
  public static ProductTileFromEntityMapper provideProductTileFromEntityMapper(FeedModule instance, Formatter typeFormatter, CostFormatter costFormatter, ResourceProvider resourceProvider, ProductEntityMetaMapper metaMapper, VhSettings vhSettings, FavoriteFromProductEntityMapper favoriteMapper) {  
    // Same null check as get(), but with arguments the caller has already resolved.
    return Preconditions.checkNotNull(
        instance.provideProductTileFromEntityMapper(typeFormatter, costFormatter, resourceProvider, metaMapper, vhSettings, favoriteMapper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
