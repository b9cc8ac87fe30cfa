/*
 * Supplies RecommendedProductsClickInteractor instances for Dagger, building each one from the
 * single RxFilterManager drawn from the stored provider.
 */
package com.selmetec.youla.recommended_list.domain;

import com.selmetec.youla.filters.api.data.RxFilterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedProductsClickInteractor_Factory implements Factory<RecommendedProductsClickInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  public RecommendedProductsClickInteractor_Factory(
      Provider<RxFilterManager> rxFilterManagerProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public RecommendedProductsClickInteractor get() {
    // A new interactor is constructed on every call. Only the RxFilterManager may be shared,
    // depending on what the provider returns.
    return newInstance(rxFilterManagerProvider.get());
  }

  public static RecommendedProductsClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider) {
    return new RecommendedProductsClickInteractor_Factory(rxFilterManagerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold an RxFilterManager.
   */
  public static RecommendedProductsClickInteractor newInstance(RxFilterManager rxFilterManager) {
    return new RecommendedProductsClickInteractor(rxFilterManager);
  }
}
