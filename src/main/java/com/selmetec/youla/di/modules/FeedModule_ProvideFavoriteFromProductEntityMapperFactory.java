/*
 * Builds a FavoriteFromProductEntityMapper by passing four dependencies to the module's
 * provideFavoriteFromProductEntityMapper method. The constructor and create only store the module
 * and four providers, and nothing is resolved until get() runs. get() asks each provider for an
 * instance and hands them to the module. The static proxy takes instances the caller has already
 * resolved. Both paths turn a null result into a NullPointerException carrying the fixed message.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideFavoriteFromProductEntityMapperFactory implements Factory<FavoriteFromProductEntityMapper> {
  /**
   * The module whose provide method does the real construction; it is kept for the life of this
   * factory and reused on every get().
   */
  private final FeedModule module;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  public FeedModule_ProvideFavoriteFromProductEntityMapperFactory(FeedModule module, Provider<FavoritesService> favoritesServiceProvider, Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider, Provider<Formatter> formatterProvider) {  
    this.module = module;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override 
  public FavoriteFromProductEntityMapper get() {  
    // Arguments are evaluated left to right, so the providers are asked in parameter order on
    // every call. The module method runs again each time, and this class keeps no earlier result.
    // A null from the module throws here instead of reaching a consumer.
    return Preconditions.checkNotNull(
        module.provideFavoriteFromProductEntityMapper(favoritesServiceProvider.get(), accountManagerProvider.get(), vhSettingsProvider.get(), formatterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor and checks nothing, so a null provider fails only later,
   * inside get().
   */
  public static FeedModule_ProvideFavoriteFromProductEntityMapperFactory create(FeedModule module, Provider<FavoritesService> favoritesServiceProvider, Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider, Provider<Formatter> formatterProvider) {  
    return new FeedModule_ProvideFavoriteFromProductEntityMapperFactory(module, favoritesServiceProvider, accountManagerProvider, vhSettingsProvider, formatterProvider);
  }

  /** Proxies {@link FeedModule#provideFavoriteFromProductEntityMapper}. */
  public static FavoriteFromProductEntityMapper provideFavoriteFromProductEntityMapper(FeedModule instance, FavoritesService favoritesService, YAccountManager accountManager, VhSettings vhSettings, Formatter formatter) {  
    // Applies the same null rule as get(), but the caller supplies the arguments and no provider
    // is consulted.
    return Preconditions.checkNotNull(
        instance.provideFavoriteFromProductEntityMapper(favoritesService, accountManager, vhSettings, formatter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
