/*
 * Assembles StoreBlockSingleProductToAdapterItemMapper from eight providers, the widest dependency
 * set among these factories. They cover three feed-product mappers for favorite, badge and meta
 * data, plus VhSettings, resources, a favorite list remapper, a Formatter and main-page settings.
 * create keeps the providers, get() asks each for a value, and newInstance forwards the eight
 * results in the same order to the mapper's constructor.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper;
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper;
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper;
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the sibling factories, the qualifier metadata names StoreQualifier, so at least one of
 * the eight dependencies is requested under that qualifier. The provider given for it must come
 * from the qualified binding, not the unqualified one of the same type.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@ScopeMetadata
public final class StoreBlockSingleProductToAdapterItemMapper_Factory implements Factory<StoreBlockSingleProductToAdapterItemMapper> {
  /**
   * The three feed-product mapper providers come first, and this order fixes the order of the
   * parameters of create and newInstance.
   */
  private final Provider<FavoriteFromFeedProductMapper> favoriteFromFeedProductMapper;

  private final Provider<BadgeFromFeedProductMapper> badgeFromFeedProductMapper;

  private final Provider<MetaFromFeedProductMapper> metaFromFeedProductMapper;

  private final Provider<VhSettings> vhSettings;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapper;

  private final Provider<Formatter> formatter;

  private final Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider;

  /**
   * Only create calls this constructor; each provider is stored once and never replaced.
   */
  private StoreBlockSingleProductToAdapterItemMapper_Factory(Provider<FavoriteFromFeedProductMapper> favoriteFromFeedProductMapper, Provider<BadgeFromFeedProductMapper> badgeFromFeedProductMapper, Provider<MetaFromFeedProductMapper> metaFromFeedProductMapper, Provider<VhSettings> vhSettings, Provider<ResourceProvider> resourceProvider, Provider<FavoriteListRemapper> favoriteListRemapper, Provider<Formatter> formatter, Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider) {
    this.favoriteFromFeedProductMapper = favoriteFromFeedProductMapper;
    this.badgeFromFeedProductMapper = badgeFromFeedProductMapper;
    this.metaFromFeedProductMapper = metaFromFeedProductMapper;
    this.vhSettings = vhSettings;
    this.resourceProvider = resourceProvider;
    this.favoriteListRemapper = favoriteListRemapper;
    this.formatter = formatter;
    this.mainPageSettingsProvider = mainPageSettingsProvider;
  }

  @Override
  public StoreBlockSingleProductToAdapterItemMapper get() {
    // Eight provider lookups run on every call, left to right, and an exception from any one stops
    // the rest so no mapper is built. Where a dependency's binding is unscoped, each call may also
    // get a new object for it.
    return newInstance(favoriteFromFeedProductMapper.get(), badgeFromFeedProductMapper.get(), metaFromFeedProductMapper.get(), vhSettings.get(), resourceProvider.get(), favoriteListRemapper.get(), formatter.get(), mainPageSettingsProvider.get());
  }

  public static StoreBlockSingleProductToAdapterItemMapper_Factory create(Provider<FavoriteFromFeedProductMapper> favoriteFromFeedProductMapper, Provider<BadgeFromFeedProductMapper> badgeFromFeedProductMapper, Provider<MetaFromFeedProductMapper> metaFromFeedProductMapper, Provider<VhSettings> vhSettings, Provider<ResourceProvider> resourceProvider, Provider<FavoriteListRemapper> favoriteListRemapper, Provider<Formatter> formatter, Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider) {
    return new StoreBlockSingleProductToAdapterItemMapper_Factory(favoriteFromFeedProductMapper, badgeFromFeedProductMapper, metaFromFeedProductMapper, vhSettings, resourceProvider, favoriteListRemapper, formatter, mainPageSettingsProvider);
  }

  /**
   * Forwards the eight instances unchanged and in the same order to the constructor, without
   * touching any provider.
   */
  public static StoreBlockSingleProductToAdapterItemMapper newInstance(FavoriteFromFeedProductMapper favoriteFromFeedProductMapper, BadgeFromFeedProductMapper badgeFromFeedProductMapper, MetaFromFeedProductMapper metaFromFeedProductMapper, VhSettings vhSettings, ResourceProvider resourceProvider, FavoriteListRemapper favoriteListRemapper, Formatter formatter, StoreBlockMainPageSettingsProvider mainPageSettingsProvider) {
    return new StoreBlockSingleProductToAdapterItemMapper(favoriteFromFeedProductMapper, badgeFromFeedProductMapper, metaFromFeedProductMapper, vhSettings, resourceProvider, favoriteListRemapper, formatter, mainPageSettingsProvider);
  }
}
