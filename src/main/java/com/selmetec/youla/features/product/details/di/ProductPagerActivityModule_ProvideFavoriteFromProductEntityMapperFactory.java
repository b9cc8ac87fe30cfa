/*
 * Supplies a FavoriteFromProductEntityMapper bound under the Similars qualifier. On each get() the
 * factory resolves a FavoriteService, a CurrentUserInfoProvider, VhSettings and a Formatter, in
 * that order. It hands them with the module to provideFavoriteFromProductEntityMapper, which calls
 * the module method and rejects a null result. No instance is kept between calls.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.feed.domain.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Similars qualifier recorded here applies to the mapper this factory produces. Code that
 * injects a plain FavoriteFromProductEntityMapper without that qualifier is served by a different
 * binding, not by this one.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.features.product.details.di.Similars")
@ScopeMetadata
public final class ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory
    implements Factory<FavoriteFromProductEntityMapper> {
  private final ProductPagerActivityModule module;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  private ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory(
      ProductPagerActivityModule module,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.module = module;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteFromProductEntityMapper get() {
    // All four providers are called on every invocation, in argument order. A provider that throws
    // stops the call before the module method is reached.
    return provideFavoriteFromProductEntityMapper(
        module,
        favoriteServiceProvider.get(),
        currentUserInfoProvider.get(),
        vhSettingsProvider.get(),
        formatterProvider.get());
  }

  public static ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory
      create(
          ProductPagerActivityModule module,
          Provider<FavoriteService> favoriteServiceProvider,
          Provider<CurrentUserInfoProvider> currentUserInfoProvider,
          Provider<VhSettings> vhSettingsProvider,
          Provider<Formatter> formatterProvider) {
    return new ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory(
        module,
        favoriteServiceProvider,
        currentUserInfoProvider,
        vhSettingsProvider,
        formatterProvider);
  }

  /**
   * Proxies {@link ProductPagerActivityModule#provideFavoriteFromProductEntityMapper(FavoriteService,
   * CurrentUserInfoProvider, VhSettings, Formatter)}.
   */
  public static FavoriteFromProductEntityMapper provideFavoriteFromProductEntityMapper(
      ProductPagerActivityModule instance,
      FavoriteService favoriteService,
      CurrentUserInfoProvider currentUserInfoProvider,
      VhSettings vhSettings,
      Formatter formatter) {
    // The non-null check turns a null from the module into a NullPointerException, so a mapper is
    // always returned. Direct callers can pass instances here without any providers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFavoriteFromProductEntityMapper(
            favoriteService, currentUserInfoProvider, vhSettings, formatter));
  }
}
