/*
 * Builds the subscriptions-feed ProductTileFromEntityMapper for Dagger by pulling six dependencies
 * from their providers and passing them to
 * FeedModule.provideSubscriptionsProductTileFromEntityMapper. The constructor and create() only
 * store the module and the providers, so nothing is resolved until get() runs. Each get() resolves
 * every provider again and calls the module again. This factory keeps no instance between calls.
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

public final class FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory implements Factory<ProductTileFromEntityMapper> {
  /**
   * Module instance whose provideSubscriptionsProductTileFromEntityMapper method does the actual
   * construction; get() calls it directly, so it must not be null by then.
   */
  private final FeedModule module;

  private final Provider<Formatter> typeFormatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> rpProvider;

  private final Provider<ProductEntityMetaMapper> metaMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<FavoriteFromProductEntityMapper> favMapperProvider;

  public FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory(FeedModule module,
      Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> rpProvider, Provider<ProductEntityMetaMapper> metaMapperProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromProductEntityMapper> favMapperProvider) {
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
    return provideSubscriptionsProductTileFromEntityMapper(module, typeFormatterProvider.get(), costFormatterProvider.get(), rpProvider.get(), metaMapperProvider.get(), vhSettingsProvider.get(), favMapperProvider.get());
  }

  public static FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory create(
      FeedModule module, Provider<Formatter> typeFormatterProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> rpProvider,
      Provider<ProductEntityMetaMapper> metaMapperProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromProductEntityMapper> favMapperProvider) {
    return new FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory(module, typeFormatterProvider, costFormatterProvider, rpProvider, metaMapperProvider, vhSettingsProvider, favMapperProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies, so callers holding plain
   * instances can build the mapper without wrapping them in providers.
   */
  public static ProductTileFromEntityMapper provideSubscriptionsProductTileFromEntityMapper(
      FeedModule instance, Formatter typeFormatter, CostFormatter costFormatter,
      ResourceProvider rp, ProductEntityMetaMapper metaMapper, VhSettings vhSettings,
      FavoriteFromProductEntityMapper favMapper) {
    // A null from the module is turned into a NullPointerException carrying this message, so it
    // never reaches the graph as null.
    return Preconditions.checkNotNull(instance.provideSubscriptionsProductTileFromEntityMapper(typeFormatter, costFormatter, rp, metaMapper, vhSettings, favMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
