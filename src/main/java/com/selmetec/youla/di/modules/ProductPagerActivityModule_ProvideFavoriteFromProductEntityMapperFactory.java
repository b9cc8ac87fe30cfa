/*
 * Supplies a FavoriteFromProductEntityMapper that ProductPagerActivityModule builds from four
 * dependencies: a FavoritesService, a YAccountManager, VhSettings and a Formatter. Each get()
 * resolves all four through their providers and passes them, with the module, to the static
 * provideFavoriteFromProductEntityMapper, which calls the module and null-checks the result. The
 * factory keeps no mapper between calls, so each get() yields whatever the module returns for that
 * call.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory implements Factory<FavoriteFromProductEntityMapper> {
  private final ProductPagerActivityModule module;

  private final Provider<FavoritesService> serviceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  /**
   * Only stores the module and the providers; nothing is resolved until get().
   */
  public ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory(ProductPagerActivityModule module, Provider<FavoritesService> serviceProvider, Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider, Provider<Formatter> formatterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteFromProductEntityMapper get() {
    // Providers are asked left to right: service, then account manager, then VhSettings, then
    // formatter. An exception from one skips the rest.
    return provideFavoriteFromProductEntityMapper(module, serviceProvider.get(), accountManagerProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  public static ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory create(ProductPagerActivityModule module, Provider<FavoritesService> serviceProvider, Provider<YAccountManager> accountManagerProvider, Provider<VhSettings> vhSettingsProvider, Provider<Formatter> formatterProvider) {
    return new ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory(module, serviceProvider, accountManagerProvider, vhSettingsProvider, formatterProvider);
  }

  public static FavoriteFromProductEntityMapper provideFavoriteFromProductEntityMapper(
      ProductPagerActivityModule module, FavoritesService service, YAccountManager accountManager,
      VhSettings vhSettings, Formatter formatter) {
    // A null mapper from the module is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFavoriteFromProductEntityMapper(service, accountManager, vhSettings, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
