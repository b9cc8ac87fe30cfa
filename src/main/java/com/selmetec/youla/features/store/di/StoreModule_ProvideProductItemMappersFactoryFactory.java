/*
 * Supplies the StoreQualifier-qualified StoreProductItemMappersFactory. StoreModule assembles it
 * from a Formatter, a ResourceProvider, VhSettings and three feed-product mappers for favorites,
 * badges and meta data. Each get() resolves all six providers and passes them to the module. No
 * result is kept, so the module is called again on every request.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper;
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper;
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreModule_ProvideProductItemMappersFactoryFactory implements Factory<StoreProductItemMappersFactory> {
  // Formatter and ResourceProvider sources, resolved on every get().
  private final Provider<Formatter> formatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  // VhSettings source, also injected into the favorite-mapper factory in this package.
  private final Provider<VhSettings> vhSettingsProvider;

  // The three mapper sources are resolved per call, so the module receives whatever instance each
  // binding yields at that moment.
  private final Provider<FavoriteFromFeedProductMapper> favoriteMapperProvider;

  private final Provider<BadgeFromFeedProductMapper> badgeMapperProvider;

  private final Provider<MetaFromFeedProductMapper> metaMapperProvider;

  private StoreModule_ProvideProductItemMappersFactoryFactory(Provider<Formatter> formatterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromFeedProductMapper> favoriteMapperProvider,
      Provider<BadgeFromFeedProductMapper> badgeMapperProvider,
      Provider<MetaFromFeedProductMapper> metaMapperProvider) {
    this.formatterProvider = formatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.favoriteMapperProvider = favoriteMapperProvider;
    this.badgeMapperProvider = badgeMapperProvider;
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public StoreProductItemMappersFactory get() {
    // The order must match provideProductItemMappersFactory's parameters. All six types differ, so
    // a swap would fail to compile rather than mix up arguments.
    return provideProductItemMappersFactory(formatterProvider.get(), resourceProviderProvider.get(), vhSettingsProvider.get(), favoriteMapperProvider.get(), badgeMapperProvider.get(), metaMapperProvider.get());
  }

  // The constructor is private, so the generated component builds this factory only through this
  // method.
  public static StoreModule_ProvideProductItemMappersFactoryFactory create(
      Provider<Formatter> formatterProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<FavoriteFromFeedProductMapper> favoriteMapperProvider,
      Provider<BadgeFromFeedProductMapper> badgeMapperProvider,
      Provider<MetaFromFeedProductMapper> metaMapperProvider) {
    return new StoreModule_ProvideProductItemMappersFactoryFactory(formatterProvider, resourceProviderProvider, vhSettingsProvider, favoriteMapperProvider, badgeMapperProvider, metaMapperProvider);
  }

  public static StoreProductItemMappersFactory provideProductItemMappersFactory(Formatter formatter,
      ResourceProvider resourceProvider, VhSettings vhSettings,
      FavoriteFromFeedProductMapper favoriteMapper, BadgeFromFeedProductMapper badgeMapper,
      MetaFromFeedProductMapper metaMapper) {
    // A null result from StoreModule.INSTANCE fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideProductItemMappersFactory(formatter, resourceProvider, vhSettings, favoriteMapper, badgeMapper, metaMapper));
  }
}
