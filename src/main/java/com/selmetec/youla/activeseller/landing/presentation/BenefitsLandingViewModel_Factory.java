/*
 * Creates BenefitsLandingViewModel for Dagger from a resource provider and the active seller
 * storage. get resolves both providers at call time and forwards them to newInstance. newInstance
 * invokes the constructor with resources first and storage second.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsLandingViewModel_Factory implements Factory<BenefitsLandingViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActiveSellerStorage> activeSellerStorageProvider;

  public BenefitsLandingViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ActiveSellerStorage> activeSellerStorageProvider) {
    this.resourceProvider = resourceProvider;
    this.activeSellerStorageProvider = activeSellerStorageProvider;
  }

  @Override
  public BenefitsLandingViewModel get() {
    // A fresh view model is built on every call. The storage instance it receives may still be
    // shared if its provider is scoped.
    return newInstance(resourceProvider.get(), activeSellerStorageProvider.get());
  }

  public static BenefitsLandingViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<ActiveSellerStorage> activeSellerStorageProvider) {
    return new BenefitsLandingViewModel_Factory(resourceProvider, activeSellerStorageProvider);
  }

  /**
   * Lets a view model be built from dependencies that are already at hand, without the providers.
   */
  public static BenefitsLandingViewModel newInstance(ResourceProvider resourceProvider,
      ActiveSellerStorage activeSellerStorage) {
    return new BenefitsLandingViewModel(resourceProvider, activeSellerStorage);
  }
}
