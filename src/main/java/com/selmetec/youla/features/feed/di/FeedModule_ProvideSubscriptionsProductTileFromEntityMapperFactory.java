/*
 * Produces the Subscriptions variant of ProductTileFromEntityMapper by resolving seven
 * dependencies and passing them to FeedModule.provideSubscriptionsProductTileFromEntityMapper. The
 * dependency types are the same as in the plain and carousel tile factories. What sets this
 * binding apart is the module method it calls and the Subscriptions qualifier. create stores the
 * providers, and each get resolves every dependency again and asks the module for a new mapper.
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
 * Records the Subscriptions and MainQualifier qualifiers. The scope annotation names no scope.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.selmetec.youla.subscriptions.api.Subscriptions",
  "com.selmetec.youla.di.qualifier.MainQualifier"
})
@DaggerGenerated
public final class FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory
    implements Factory<ProductTileFromEntityMapper> {
  private final FeedModule module;

  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider;

  // This provider is whatever the component passes to create. Which VhSettings binding feeds this
  // mapper is decided where the factory is wired, not here.
  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<FavoriteFromProductEntityMapper>
      favoriteFromProductEntityMapperProvider;

  private final Provider<ViewedProductChecker> viewedProductCheckerProvider;

  // The constructor is private, so create is the only way to build this factory.
  private FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory(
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
    // The arguments are evaluated in parameter order, so the providers are asked one by one. A
    // failure in any provider stops the build before the module method is called.
    return provideSubscriptionsProductTileFromEntityMapper(
        module,
        formatterProvider.get(),
        costFormatterProvider.get(),
        resourceProvider.get(),
        productEntityMetaMapperProvider.get(),
        vhSettingsProvider.get(),
        favoriteFromProductEntityMapperProvider.get(),
        viewedProductCheckerProvider.get());
  }

  // Saves the providers without calling any of them. Resolution waits until get.
  public static FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory
      create(
          FeedModule module,
          Provider<Formatter> formatterProvider,
          Provider<CostFormatter> costFormatterProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
          Provider<VhSettings> vhSettingsProvider,
          Provider<FavoriteFromProductEntityMapper> favoriteFromProductEntityMapperProvider,
          Provider<ViewedProductChecker> viewedProductCheckerProvider) {
    return new FeedModule_ProvideSubscriptionsProductTileFromEntityMapperFactory(
        module,
        formatterProvider,
        costFormatterProvider,
        resourceProvider,
        productEntityMetaMapperProvider,
        vhSettingsProvider,
        favoriteFromProductEntityMapperProvider,
        viewedProductCheckerProvider);
  }

  // Static form that takes resolved instances. It calls the module method on the given module
  // instance in the same argument order as get.
  public static ProductTileFromEntityMapper
      provideSubscriptionsProductTileFromEntityMapper(
          FeedModule instance,
          Formatter formatter,
          CostFormatter costFormatter,
          ResourceProvider resourceProvider,
          ProductEntityMetaMapper productEntityMetaMapper,
          VhSettings vhSettings,
          FavoriteFromProductEntityMapper favoriteFromProductEntityMapper,
          ViewedProductChecker viewedProductChecker) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSubscriptionsProductTileFromEntityMapper(
            formatter,
            costFormatter,
            resourceProvider,
            productEntityMetaMapper,
            vhSettings,
            favoriteFromProductEntityMapper,
            viewedProductChecker));
  }
}
