/*
 * Provides StoreViewModel objects built from a BundleFactory and an RxFilterManager. get()
 * resolves both providers and calls the constructor through newInstance.
 * StoreSearchProductsViewModel, StoreSearchQueryViewModel and StoreShowCaseViewModel all take a
 * StoreViewModel as their first constructor argument, which may come from this factory.
 */
package com.selmetec.youla.store.presentation.view_model;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.utils.BundleFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  public StoreViewModel_Factory(Provider<BundleFactory> bundleFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public StoreViewModel get() {
    // Each call builds a new StoreViewModel, and the bundle factory is requested before the filter
    // manager.
    return newInstance(bundleFactoryProvider.get(), rxFilterManagerProvider.get());
  }

  public static StoreViewModel_Factory create(Provider<BundleFactory> bundleFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    return new StoreViewModel_Factory(bundleFactoryProvider, rxFilterManagerProvider);
  }

  public static StoreViewModel newInstance(BundleFactory bundleFactory,
      RxFilterManager rxFilterManager) {
    return new StoreViewModel(bundleFactory, rxFilterManager);
  }
}
