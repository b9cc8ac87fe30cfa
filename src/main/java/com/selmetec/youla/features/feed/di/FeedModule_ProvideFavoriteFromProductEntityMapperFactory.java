/*
 * Supplies a FavoriteFromProductEntityMapper to the dependency graph by resolving four
 * dependencies and passing them to FeedModule.provideFavoriteFromProductEntityMapper. The graph
 * obtains the factory through create, which only stores the module and the providers, so nothing
 * is resolved until get runs. Each get call pulls values from every provider again and calls the
 * module method again, because this class keeps no built instance.
 */
package com.selmetec.youla.features.feed.di;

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
 * Lists MainQualifier as the qualifier involved in this binding. The scope annotation names no
 * scope.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.MainQualifier")
@DaggerGenerated
public final class FeedModule_ProvideFavoriteFromProductEntityMapperFactory implements Factory<FavoriteFromProductEntityMapper> {
  /**
   * The module instance is the receiver of the provides call, so any state it carries is used on
   * every get.
   */
  private final FeedModule module;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  private FeedModule_ProvideFavoriteFromProductEntityMapperFactory(
      FeedModule module,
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
    return provideFavoriteFromProductEntityMapper(
        module,
        favoriteServiceProvider.get(),
        currentUserInfoProvider.get(),
        vhSettingsProvider.get(),
        formatterProvider.get());
  }

  public static FeedModule_ProvideFavoriteFromProductEntityMapperFactory
      create(
          FeedModule module,
          Provider<FavoriteService> favoriteServiceProvider,
          Provider<CurrentUserInfoProvider> currentUserInfoProvider,
          Provider<VhSettings> vhSettingsProvider,
          Provider<Formatter> formatterProvider) {
    return new FeedModule_ProvideFavoriteFromProductEntityMapperFactory(
        module,
        favoriteServiceProvider,
        currentUserInfoProvider,
        vhSettingsProvider,
        formatterProvider);
  }

  /**
   * Static entry for callers that already hold resolved instances rather than providers. The get
   * method also routes through it, so both paths share the same null check.
   */
  public static FavoriteFromProductEntityMapper
      provideFavoriteFromProductEntityMapper(
          FeedModule instance,
          FavoriteService favoriteService,
          CurrentUserInfoProvider currentUserInfoProvider,
          VhSettings vhSettings,
          Formatter formatter) {
    // If the module method returns null, this throws NullPointerException, so a null mapper never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFavoriteFromProductEntityMapper(
            favoriteService, currentUserInfoProvider, vhSettings, formatter));
  }
}
