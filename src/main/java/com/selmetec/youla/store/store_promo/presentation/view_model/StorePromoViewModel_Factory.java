/*
 * Produces StorePromoViewModel instances from a ResourceProvider and a StoreTariffActionHandler.
 * get() reads one value from each provider and forwards both to newInstance(), so every call
 * yields a new view model. Any reuse of a view model is up to the caller.
 */
package com.selmetec.youla.store.store_promo.presentation.view_model;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.util.StoreTariffActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorePromoViewModel_Factory implements Factory<StorePromoViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider;

  /**
   * Private: callers go through create(), which only stores the two providers and resolves nothing
   * yet.
   */
  private StorePromoViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.storeTariffActionHandlerProvider = storeTariffActionHandlerProvider;
  }

  @Override
  public StorePromoViewModel get() {
    // Providers are read at get() time, not at create() time, so each call sees whatever the
    // providers return at that moment.
    return newInstance(resourceProviderProvider.get(), storeTariffActionHandlerProvider.get());
  }

  public static StorePromoViewModel_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider) {
    return new StorePromoViewModel_Factory(resourceProviderProvider, storeTariffActionHandlerProvider);
  }

  /**
   * Plain constructor call for when both dependencies are already resolved.
   */
  public static StorePromoViewModel newInstance(ResourceProvider resourceProvider,
      StoreTariffActionHandler storeTariffActionHandler) {
    return new StorePromoViewModel(resourceProvider, storeTariffActionHandler);
  }
}
