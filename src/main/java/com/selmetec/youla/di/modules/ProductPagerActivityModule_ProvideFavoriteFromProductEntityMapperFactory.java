package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPagerActivityModule_ProvideFavoriteFromProductEntityMapperFactory implements Factory<FavoriteFromProductEntityMapper> {
  public static FavoriteFromProductEntityMapper provideFavoriteFromProductEntityMapper(
      ProductPagerActivityModule module, FavoritesService service, YAccountManager accountManager,
      VhSettings vhSettings, Formatter formatter) {
    // Arguments go to the module in the order declared here. A null mapper throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideFavoriteFromProductEntityMapper(service, accountManager, vhSettings, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
