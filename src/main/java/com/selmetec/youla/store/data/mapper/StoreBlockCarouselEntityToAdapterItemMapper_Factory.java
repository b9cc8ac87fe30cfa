/*
 * Builds StoreBlockCarouselEntityToAdapterItemMapper instances for Dagger from four providers:
 * main-page settings, an A/B config provider, a factory of product item mappers and a favorite
 * list remapper. create wraps the four providers once. Each later get() resolves all four and
 * hands the results to newInstance, which calls the mapper's constructor.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier and scope metadata mean no dependency here is qualified and the mapper binding
 * is unscoped, so this factory caches nothing.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreBlockCarouselEntityToAdapterItemMapper_Factory implements Factory<StoreBlockCarouselEntityToAdapterItemMapper> {
  private final Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<StoreProductItemMappersFactory> productItemMappersFactory;

  private final Provider<FavoriteListRemapper> favoriteListRemapper;

  private StoreBlockCarouselEntityToAdapterItemMapper_Factory(Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider, Provider<AbConfigProvider> abConfigProvider, Provider<StoreProductItemMappersFactory> productItemMappersFactory, Provider<FavoriteListRemapper> favoriteListRemapper) {
    this.mainPageSettingsProvider = mainPageSettingsProvider;
    this.abConfigProvider = abConfigProvider;
    this.productItemMappersFactory = productItemMappersFactory;
    this.favoriteListRemapper = favoriteListRemapper;
  }

  @Override
  public StoreBlockCarouselEntityToAdapterItemMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are not called and no mapper is built. Each call yields a new mapper
    // object.
    return newInstance(mainPageSettingsProvider.get(), abConfigProvider.get(), productItemMappersFactory.get(), favoriteListRemapper.get());
  }

  public static StoreBlockCarouselEntityToAdapterItemMapper_Factory create(Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider, Provider<AbConfigProvider> abConfigProvider, Provider<StoreProductItemMappersFactory> productItemMappersFactory, Provider<FavoriteListRemapper> favoriteListRemapper) {
    return new StoreBlockCarouselEntityToAdapterItemMapper_Factory(mainPageSettingsProvider, abConfigProvider, productItemMappersFactory, favoriteListRemapper);
  }

  /**
   * Argument order must match the mapper constructor. This method skips the providers, so callers
   * pass ready instances.
   */
  public static StoreBlockCarouselEntityToAdapterItemMapper newInstance(StoreBlockMainPageSettingsProvider mainPageSettingsProvider, AbConfigProvider abConfigProvider, StoreProductItemMappersFactory productItemMappersFactory, FavoriteListRemapper favoriteListRemapper) {
    return new StoreBlockCarouselEntityToAdapterItemMapper(mainPageSettingsProvider, abConfigProvider, productItemMappersFactory, favoriteListRemapper);
  }
}
