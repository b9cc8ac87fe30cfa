/*
 * Produces the MainQualifier ProductTileFromEntityMapper by resolving seven dependencies and
 * passing them to FeedModule.provideProductTileFromEntityMapper. It takes the same dependency
 * types as the carousel and subscriptions tile factories and differs only in the module method it
 * calls and the qualifiers it records. create stores the providers, and each get resolves all
 * seven again and calls the module method, so this class returns a new mapper per call.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.feed.domain.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.features.feed.domain.mapper.ProductEntityMetaMapper;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only MainQualifier is recorded here. That separates this binding from the variants of the same
 * type that also record Carousel or Subscriptions.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.MainQualifier")
@DaggerGenerated
public final class FeedModule_ProvideProductTileFromEntityMapperFactory
    implements Factory<ProductTileFromEntityMapper> {
  /**
   * The module instance is the receiver of the provides call on every get.
   */
  private final FeedModule module;

  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<FavoriteFromProductEntityMapper>
      favoriteFromProductEntityMapperProvider;

  private final Provider<ViewedProductChecker> viewedProductCheckerProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private FeedModule_ProvideProductTileFromEntityMapperFactory(
      FeedModule module,
      Provider<Formatter> formatterProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromProductEntityMapper> favoriteFromProductEntityMapperProvider,
      Provider<ViewedProductChecker> viewedProductCheckerProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.productEntityMetaMapperProvider = productEntityMetaMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.favoriteFromProductEntityMapperProvider = favoriteFromProductEntityMapperProvider;
    this.viewedProductCheckerProvider = viewedProductCheckerProvider;
  }

  @Override
  public ProductTileFromEntityMapper get() {
    // The seven providers are asked in the order listed. The module method runs only once every
    // one has returned, and an exception from any provider means no mapper is built.
    return provideProductTileFromEntityMapper(
        module,
        formatterProvider.get(),
        costFormatterProvider.get(),
        resourceProvider.get(),
        productEntityMetaMapperProvider.get(),
        vhSettingsProvider.get(),
        favoriteFromProductEntityMapperProvider.get(),
        viewedProductCheckerProvider.get());
  }

  /**
   * Stores the providers without calling them. Dependencies are looked up on each get, not when
   * the factory is made.
   */
  public static FeedModule_ProvideProductTileFromEntityMapperFactory
      create(
          FeedModule module,
          Provider<Formatter> formatterProvider,
          Provider<CostFormatter> costFormatterProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
          Provider<VhSettings> vhSettingsProvider,
          Provider<FavoriteFromProductEntityMapper> favoriteFromProductEntityMapperProvider,
          Provider<ViewedProductChecker> viewedProductCheckerProvider) {
    return new FeedModule_ProvideProductTileFromEntityMapperFactory(
        module,
        formatterProvider,
        costFormatterProvider,
        resourceProvider,
        productEntityMetaMapperProvider,
        vhSettingsProvider,
        favoriteFromProductEntityMapperProvider,
        viewedProductCheckerProvider);
  }

  /**
   * Static path for callers that already have the seven instances. The get method uses it too, so
   * the null check below applies either way.
   */
  public static ProductTileFromEntityMapper
      provideProductTileFromEntityMapper(
          FeedModule instance,
          Formatter formatter,
          CostFormatter costFormatter,
          ResourceProvider resourceProvider,
          ProductEntityMetaMapper productEntityMetaMapper,
          VhSettings vhSettings,
          FavoriteFromProductEntityMapper favoriteFromProductEntityMapper,
          ViewedProductChecker viewedProductChecker) {
    // A null from FeedModule causes NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProductTileFromEntityMapper(
            formatter,
            costFormatter,
            resourceProvider,
            productEntityMetaMapper,
            vhSettings,
            favoriteFromProductEntityMapper,
            viewedProductChecker));
  }
}
