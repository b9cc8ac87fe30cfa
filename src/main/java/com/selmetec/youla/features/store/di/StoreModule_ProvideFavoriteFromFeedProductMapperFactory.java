/*
 * Supplies the StoreQualifier-qualified FavoriteFromFeedProductMapper by resolving four
 * dependencies and passing them to StoreModule's provideFavoriteFromFeedProductMapper. The factory
 * carries no scope and stores no result, so every get() resolves all four providers and calls the
 * module again.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper;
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
public final class StoreModule_ProvideFavoriteFromFeedProductMapperFactory implements Factory<FavoriteFromFeedProductMapper> {
  // Sources for current user info, the favorite service, VhSettings and the Formatter; each is
  // resolved once per get().
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  private StoreModule_ProvideFavoriteFromFeedProductMapperFactory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<FavoriteService> favoriteServiceProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteFromFeedProductMapper get() {
    // Arguments are resolved left to right, in the same order as the static method's parameters.
    return provideFavoriteFromFeedProductMapper(currentUserInfoProvider.get(), favoriteServiceProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  // The constructor is private, so this is the only way the generated component builds the
  // factory.
  public static StoreModule_ProvideFavoriteFromFeedProductMapperFactory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<FavoriteService> favoriteServiceProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    return new StoreModule_ProvideFavoriteFromFeedProductMapperFactory(currentUserInfoProvider, favoriteServiceProvider, vhSettingsProvider, formatterProvider);
  }

  public static FavoriteFromFeedProductMapper provideFavoriteFromFeedProductMapper(
      CurrentUserInfoProvider currentUserInfoProvider, FavoriteService favoriteService,
      VhSettings vhSettings, Formatter formatter) {
    // The module is reached through its static INSTANCE, so no module reference is stored. A null
    // mapper triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideFavoriteFromFeedProductMapper(currentUserInfoProvider, favoriteService, vhSettings, formatter));
  }
}
