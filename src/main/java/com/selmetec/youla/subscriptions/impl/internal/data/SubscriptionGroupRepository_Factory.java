/*
 * Creates SubscriptionGroupRepository objects for Dagger from three providers: the group api, the
 * YExecutors and the FavoriteService. Each get() resolves all three in that fixed order and
 * forwards them to newInstance. The metadata is unscoped and the factory keeps no instance, so
 * repeated get() calls return distinct repositories unless the component adds its own caching.
 */
package com.selmetec.youla.subscriptions.impl.internal.data;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.favorites.api.FavoriteService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionGroupRepository_Factory implements Factory<SubscriptionGroupRepository> {
  /**
   * If this provider is backed by SubscriptionGroupApi_Factory, which caches nothing, each
   * repository built here receives its own api object.
   */
  private final Provider<SubscriptionGroupApi> apiProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private SubscriptionGroupRepository_Factory(Provider<SubscriptionGroupApi> apiProvider,
      Provider<YExecutors> executorsProvider, Provider<FavoriteService> favoriteServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorsProvider = executorsProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public SubscriptionGroupRepository get() {
    return newInstance(apiProvider.get(), executorsProvider.get(), favoriteServiceProvider.get());
  }

  public static SubscriptionGroupRepository_Factory create(
      Provider<SubscriptionGroupApi> apiProvider, Provider<YExecutors> executorsProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    return new SubscriptionGroupRepository_Factory(apiProvider, executorsProvider, favoriteServiceProvider);
  }

  /**
   * Argument order must match the repository constructor, so a reordering there has to be mirrored
   * here and in get().
   */
  public static SubscriptionGroupRepository newInstance(SubscriptionGroupApi api,
      YExecutors executors, FavoriteService favoriteService) {
    return new SubscriptionGroupRepository(api, executors, favoriteService);
  }
}
