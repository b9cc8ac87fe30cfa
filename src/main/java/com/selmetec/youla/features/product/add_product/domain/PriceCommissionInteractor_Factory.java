/*
 * Provides PriceCommissionInteractor, built around a PriceCommissionApi taken from the held
 * provider.
 */
package com.selmetec.youla.features.product.add_product.domain;

import com.selmetec.youla.features.product.add_product.data.PriceCommissionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope recorded here describes the binding. This class does not cache anything, so
 * each get() constructs a new interactor, and keeping a single instance is not done here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PriceCommissionInteractor_Factory implements Factory<PriceCommissionInteractor> {
  private final Provider<PriceCommissionApi> priceCommissionApiProvider;

  private PriceCommissionInteractor_Factory(
      Provider<PriceCommissionApi> priceCommissionApiProvider) {
    this.priceCommissionApiProvider = priceCommissionApiProvider;
  }

  @Override
  public PriceCommissionInteractor get() {
    return newInstance(priceCommissionApiProvider.get());
  }

  public static PriceCommissionInteractor_Factory create(
      Provider<PriceCommissionApi> priceCommissionApiProvider) {
    return new PriceCommissionInteractor_Factory(priceCommissionApiProvider);
  }

  /**
   * get() uses this method, and it can also be called directly when an API instance is already at
   * hand.
   */
  public static PriceCommissionInteractor newInstance(PriceCommissionApi priceCommissionApi) {
    return new PriceCommissionInteractor(priceCommissionApi);
  }
}
