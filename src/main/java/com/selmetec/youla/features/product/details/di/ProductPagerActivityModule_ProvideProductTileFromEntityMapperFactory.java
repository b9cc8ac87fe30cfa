/*
 * Supplies a ProductTileFromEntityMapper bound under the Similars qualifier. Its seven
 * dependencies include a VhSettings and a FavoriteFromProductEntityMapper, the same types the two
 * sibling factories produce. Each get() resolves all seven in listed order and passes them to
 * ProductPagerActivityModule.provideProductTileFromEntityMapper through the static proxy, which
 * rejects a null result. The factory caches nothing, so every call builds a new mapper and
 * triggers a fresh lookup of each dependency.
 */
package com.selmetec.youla.features.product.details.di;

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
 * Only the produced mapper carries the Similars qualifier. The qualifiers on the injected
 * VhSettings and favorite mapper are not recorded by this class.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.features.product.details.di.Similars")
@ScopeMetadata
public final class ProductPagerActivityModule_ProvideProductTileFromEntityMapperFactory
    implements Factory<ProductTileFromEntityMapper> {
  private final ProductPagerActivityModule module;

  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  /**
   * Since every get() calls this provider, each tile mapper receives whatever favorite mapper that
   * provider returns at that moment. If the provider is unscoped, each tile mapper gets a newly
   * built favorite mapper.
   */
  private final Provider<FavoriteFromProductEntityMapper>
      favoriteFromProductEntityMapperProvider;

  private final Provider<ViewedProductChecker> viewedProductCheckerProvider;

  /**
   * Only copies the module and the seven providers, with no checks. Misconfigured providers fail
   * later, inside get().
   */
  private ProductPagerActivityModule_ProvideProductTileFromEntityMapperFactory(
      ProductPagerActivityModule module,
      Provider<Formatter> formatterProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromProductEntityMapper>
          favoriteFromProductEntityMapperProvider,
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
    // The seven providers are called left to right, formatterProvider first and
    // viewedProductCheckerProvider last. An exception from any one of them aborts the build before
    // the module is called.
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

  public static ProductPagerActivityModule_ProvideProductTileFromEntityMapperFactory
      create(
          ProductPagerActivityModule module,
          Provider<Formatter> formatterProvider,
          Provider<CostFormatter> costFormatterProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
          Provider<VhSettings> vhSettingsProvider,
          Provider<FavoriteFromProductEntityMapper>
              favoriteFromProductEntityMapperProvider,
          Provider<ViewedProductChecker> viewedProductCheckerProvider) {
    return new ProductPagerActivityModule_ProvideProductTileFromEntityMapperFactory(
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
   * Proxies {@link ProductPagerActivityModule#provideProductTileFromEntityMapper(Formatter,
   * CostFormatter, ResourceProvider, ProductEntityMetaMapper, VhSettings,
   * FavoriteFromProductEntityMapper, ViewedProductChecker)}.
   */
  public static ProductTileFromEntityMapper provideProductTileFromEntityMapper(
      ProductPagerActivityModule instance,
      Formatter formatter,
      CostFormatter costFormatter,
      ResourceProvider resourceProvider,
      ProductEntityMetaMapper productEntityMetaMapper,
      VhSettings vhSettings,
      FavoriteFromProductEntityMapper favoriteFromProductEntityMapper,
      ViewedProductChecker viewedProductChecker) {
    // A null returned by the module method is turned into a NullPointerException, so get() never
    // yields a null mapper. The argument order must match the module method's parameter list.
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
