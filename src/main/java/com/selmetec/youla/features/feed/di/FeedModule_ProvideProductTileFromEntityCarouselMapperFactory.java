/*
 * Builds the carousel variant of ProductTileFromEntityMapper by resolving seven dependencies and
 * passing them in a fixed order to FeedModule.provideProductTileFromEntityCarouselMapper. Its
 * dependency types match those of the plain and subscriptions tile factories. It differs in the
 * module method it calls and in the Carousel qualifier, which keeps these same-typed bindings
 * apart in the graph. create stores the providers only, and every get resolves all seven again and
 * builds a new mapper, because nothing is cached here.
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
 * Records two qualifiers, Carousel and MainQualifier. The scope annotation names no scope.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.selmetec.youla.di.qualifier.Carousel",
  "com.selmetec.youla.di.qualifier.MainQualifier"
})
@DaggerGenerated
public final class FeedModule_ProvideProductTileFromEntityCarouselMapperFactory
    implements Factory<ProductTileFromEntityMapper> {
  private final FeedModule module;

  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  // If this provider is backed by the FavoriteFromProductEntityMapper factory in this package,
  // each get here also resolves that mapper's four dependencies first.
  private final Provider<FavoriteFromProductEntityMapper>
      favoriteFromProductEntityMapperProvider;

  private final Provider<ViewedProductChecker> viewedProductCheckerProvider;

  // The constructor is private, so create is the only way in from outside this class.
  private FeedModule_ProvideProductTileFromEntityCarouselMapperFactory(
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
    // The providers are asked left to right in parameter order. The module method runs only after
    // all seven return, and an exception from any of them stops the build before a mapper exists.
    return provideProductTileFromEntityCarouselMapper(
        module,
        formatterProvider.get(),
        costFormatterProvider.get(),
        resourceProvider.get(),
        productEntityMetaMapperProvider.get(),
        vhSettingsProvider.get(),
        favoriteFromProductEntityMapperProvider.get(),
        viewedProductCheckerProvider.get());
  }

  // Stores the providers without calling them, so creating the factory triggers no dependency
  // resolution. Resolution happens on each get.
  public static FeedModule_ProvideProductTileFromEntityCarouselMapperFactory
      create(
          FeedModule module,
          Provider<Formatter> formatterProvider,
          Provider<CostFormatter> costFormatterProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
          Provider<VhSettings> vhSettingsProvider,
          Provider<FavoriteFromProductEntityMapper> favoriteFromProductEntityMapperProvider,
          Provider<ViewedProductChecker> viewedProductCheckerProvider) {
    return new FeedModule_ProvideProductTileFromEntityCarouselMapperFactory(
        module,
        formatterProvider,
        costFormatterProvider,
        resourceProvider,
        productEntityMetaMapperProvider,
        vhSettingsProvider,
        favoriteFromProductEntityMapperProvider,
        viewedProductCheckerProvider);
  }

  // Takes dependencies that are already resolved and forwards them in the order the module method
  // declares, with the module instance as receiver.
  public static ProductTileFromEntityMapper
      provideProductTileFromEntityCarouselMapper(
          FeedModule instance,
          Formatter formatter,
          CostFormatter costFormatter,
          ResourceProvider resourceProvider,
          ProductEntityMetaMapper productEntityMetaMapper,
          VhSettings vhSettings,
          FavoriteFromProductEntityMapper favoriteFromProductEntityMapper,
          ViewedProductChecker viewedProductChecker) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProductTileFromEntityCarouselMapper(
            formatter,
            costFormatter,
            resourceProvider,
            productEntityMetaMapper,
            vhSettings,
            favoriteFromProductEntityMapper,
            viewedProductChecker));
  }
}
