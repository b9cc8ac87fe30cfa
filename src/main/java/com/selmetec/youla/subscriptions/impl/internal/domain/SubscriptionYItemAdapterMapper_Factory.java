/*
 * Builds SubscriptionYItemAdapterMapper objects for Dagger from four collaborators: a
 * ProductTileFromEntityMapper, VhSettings, a ResourceProvider and a
 * SubscriptionGroupsWithNewProductsProvider. The qualifier metadata lists Subscriptions, so one of
 * these dependencies is bound under that qualifier and must come from the matching binding. get()
 * resolves the four providers in the order of the mapper's constructor and forwards them to
 * newInstance. The factory caches nothing, so each call produces a new mapper.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionGroupsWithNewProductsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.subscriptions.api.Subscriptions")
@DaggerGenerated
public final class SubscriptionYItemAdapterMapper_Factory implements Factory<SubscriptionYItemAdapterMapper> {
  private final Provider<ProductTileFromEntityMapper> mapperProvider;

  private final Provider<VhSettings> settingsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * The doubled Provider suffix comes from the dependency type, which is itself a provider. This
   * field supplies a SubscriptionGroupsWithNewProductsProvider and not the groups themselves.
   */
  private final Provider<SubscriptionGroupsWithNewProductsProvider> groupsWithNewProductsProviderProvider;

  private SubscriptionYItemAdapterMapper_Factory(Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<VhSettings> settingsProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<SubscriptionGroupsWithNewProductsProvider> groupsWithNewProductsProviderProvider) {
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.groupsWithNewProductsProviderProvider = groupsWithNewProductsProviderProvider;
  }

  @Override
  public SubscriptionYItemAdapterMapper get() {
    // Each argument is fetched at call time. If any provider throws, no mapper is built and the
    // exception propagates out of get().
    return newInstance(mapperProvider.get(), settingsProvider.get(), resourceProviderProvider.get(), groupsWithNewProductsProviderProvider.get());
  }

  public static SubscriptionYItemAdapterMapper_Factory create(
      Provider<ProductTileFromEntityMapper> mapperProvider, Provider<VhSettings> settingsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SubscriptionGroupsWithNewProductsProvider> groupsWithNewProductsProviderProvider) {
    return new SubscriptionYItemAdapterMapper_Factory(mapperProvider, settingsProvider, resourceProviderProvider, groupsWithNewProductsProviderProvider);
  }

  public static SubscriptionYItemAdapterMapper newInstance(ProductTileFromEntityMapper mapper,
      VhSettings settings, ResourceProvider resourceProvider,
      SubscriptionGroupsWithNewProductsProvider groupsWithNewProductsProvider) {
    return new SubscriptionYItemAdapterMapper(mapper, settings, resourceProvider, groupsWithNewProductsProvider);
  }
}
