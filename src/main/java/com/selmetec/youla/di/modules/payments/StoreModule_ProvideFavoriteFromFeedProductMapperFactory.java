/*
 * Supplies a FavoriteFromFeedProductMapper to the dependency graph by delegating to StoreModule.
 * The constructor or create() only stores the module and four providers. Each get() resolves those
 * providers and passes the values to the static provideFavoriteFromFeedProductMapper, which calls
 * the module and rejects a null result. This class keeps no result between calls, so any reuse of
 * the mapper depends on the module or on whatever wraps this factory.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromFeedProductMapper;
import com.selmetec.youla.providers.FavoriteServiceProvider;
import com.selmetec.youla.providers.MyUserInfoProvider;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideFavoriteFromFeedProductMapperFactory implements Factory<FavoriteFromFeedProductMapper> {
  /**
   * Module whose provide method builds the mapper; every get() call uses this same instance.
   */
  private final StoreModule module;

  private final Provider<MyUserInfoProvider> userInfoProvider;

  private final Provider<FavoriteServiceProvider> favoriteServiceProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  /**
   * Only stores references; no provider is resolved until get(), so building the factory never
   * touches the dependencies.
   */
  public StoreModule_ProvideFavoriteFromFeedProductMapperFactory(StoreModule module,
      Provider<MyUserInfoProvider> userInfoProvider,
      Provider<FavoriteServiceProvider> favoriteServiceProvider,
      Provider<VhSettings> vhSettingsProvider, Provider<Formatter> formatterProvider) {
    this.module = module;
    this.userInfoProvider = userInfoProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteFromFeedProductMapper get() {
    // Java evaluates arguments left to right, so the four providers are resolved in this order
    // before the module runs; if one throws, the module is never called.
    return provideFavoriteFromFeedProductMapper(module, userInfoProvider.get(), favoriteServiceProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  /**
   * Static equivalent of the constructor, so wiring code can build this factory without calling
   * new directly.
   */
  public static StoreModule_ProvideFavoriteFromFeedProductMapperFactory create(StoreModule module,
      Provider<MyUserInfoProvider> userInfoProvider,
      Provider<FavoriteServiceProvider> favoriteServiceProvider,
      Provider<VhSettings> vhSettingsProvider, Provider<Formatter> formatterProvider) {
    return new StoreModule_ProvideFavoriteFromFeedProductMapperFactory(module, userInfoProvider, favoriteServiceProvider, vhSettingsProvider, formatterProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies get a mapper without a factory
   * instance; if the module returns null, checkNotNull throws NullPointerException with the
   * message below instead of letting null into the graph.
   */
  public static FavoriteFromFeedProductMapper provideFavoriteFromFeedProductMapper(
      StoreModule instance, MyUserInfoProvider userInfoProvider,
      FavoriteServiceProvider favoriteServiceProvider, VhSettings vhSettings, Formatter formatter) {
    return Preconditions.checkNotNull(instance.provideFavoriteFromFeedProductMapper(userInfoProvider, favoriteServiceProvider, vhSettings, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
