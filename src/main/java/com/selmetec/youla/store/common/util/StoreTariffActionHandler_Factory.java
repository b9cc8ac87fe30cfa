/*
 * Supplies StoreTariffActionHandler objects that depend on a StorePreloadDataDelegate. create
 * wraps the delegate's provider in a new factory, and each get() resolves that provider and passes
 * the delegate to newInstance, which constructs a new handler per call.
 */
package com.selmetec.youla.store.common.util;

import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreTariffActionHandler_Factory implements Factory<StoreTariffActionHandler> {
  private final Provider<StorePreloadDataDelegate> preloadDataDelegateProvider;

  private StoreTariffActionHandler_Factory(Provider<StorePreloadDataDelegate> preloadDataDelegateProvider) {
    this.preloadDataDelegateProvider = preloadDataDelegateProvider;
  }

  @Override
  public StoreTariffActionHandler get() {
    // The delegate provider is queried on every get(), so whether handlers share one delegate
    // depends on what that provider returns.
    return newInstance(preloadDataDelegateProvider.get());
  }

  public static StoreTariffActionHandler_Factory create(
      Provider<StorePreloadDataDelegate> preloadDataDelegateProvider) {
    return new StoreTariffActionHandler_Factory(preloadDataDelegateProvider);
  }

  /**
   * Constructs the handler from a delegate that is already resolved, without using a provider.
   */
  public static StoreTariffActionHandler newInstance(StorePreloadDataDelegate preloadDataDelegate) {
    return new StoreTariffActionHandler(preloadDataDelegate);
  }
}
