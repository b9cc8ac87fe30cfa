/*
 * Builds FavoriteFromProductEntityMapper instances for the dependency graph from four injected
 * providers. The constructor stores the providers once. Each get() call then asks every provider
 * for a value and passes the four values to the mapper's constructor.
 */
package com.selmetec.youla.feed.mapper;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteFromProductEntityMapper_Factory implements Factory<FavoriteFromProductEntityMapper> {
  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  public FavoriteFromProductEntityMapper_Factory(Provider<FavoritesService> favoritesServiceProvider,
      Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteFromProductEntityMapper get() {
    // The providers are passed in the order the mapper's constructor declares its parameters:
    // favorites service, account manager, settings, formatter. Each call makes a new mapper.
    return new FavoriteFromProductEntityMapper(favoritesServiceProvider.get(), accountManagerProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It keeps no cache, so each call
   * returns a distinct factory.
   */
  public static FavoriteFromProductEntityMapper_Factory create(
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    return new FavoriteFromProductEntityMapper_Factory(favoritesServiceProvider, accountManagerProvider, vhSettingsProvider, formatterProvider);
  }
}
