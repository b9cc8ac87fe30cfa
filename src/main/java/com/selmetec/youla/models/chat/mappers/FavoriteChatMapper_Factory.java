/*
 * Dagger factory that builds FavoriteChatMapper from the favorites service, account manager,
 * view-holder settings and formatter providers. get pulls one value from each provider per call
 * and hands them to newInstance, which calls the constructor in that fixed order. create is the
 * static entry point the graph uses to build the factory.
 */
package com.selmetec.youla.models.chat.mappers;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteChatMapper_Factory implements Factory<FavoriteChatMapper> {
  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  public FavoriteChatMapper_Factory(Provider<FavoritesService> favoritesServiceProvider,
      Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Each invocation resolves all four providers again, so scoping decides whether the dependencies
   * are shared.
   */
  @Override
  public FavoriteChatMapper get() {
    return newInstance(favoritesServiceProvider.get(), accountManagerProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  public static FavoriteChatMapper_Factory create(
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    return new FavoriteChatMapper_Factory(favoritesServiceProvider, accountManagerProvider, vhSettingsProvider, formatterProvider);
  }

  /**
   * Builds the mapper directly from ready-made dependencies, without the providers.
   */
  public static FavoriteChatMapper newInstance(FavoritesService favoritesService,
      YAccountManager accountManager, VhSettings vhSettings, Formatter formatter) {
    return new FavoriteChatMapper(favoritesService, accountManager, vhSettings, formatter);
  }
}
