/*
 * Builds a PriceCommissionInteractor around a PriceCommissionApi that a Provider supplies. The
 * provider is stored by the constructor or create and resolved on each get, and newInstance then
 * calls the interactor's constructor.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.api.PriceCommissionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PriceCommissionInteractor_Factory implements Factory<PriceCommissionInteractor> {
  // Not resolved at construction, so the API object is fetched only when an interactor is
  // requested.
  private final Provider<PriceCommissionApi> priceCommissionApiProvider;

  public PriceCommissionInteractor_Factory(
      Provider<PriceCommissionApi> priceCommissionApiProvider) {
    this.priceCommissionApiProvider = priceCommissionApiProvider;
  }

  @Override
  public PriceCommissionInteractor get() {
    // Each call produces a distinct interactor, because nothing is cached in this factory.
    return newInstance(priceCommissionApiProvider.get());
  }

  public static PriceCommissionInteractor_Factory create(
      Provider<PriceCommissionApi> priceCommissionApiProvider) {
    return new PriceCommissionInteractor_Factory(priceCommissionApiProvider);
  }

  // Bypasses the provider for callers that already have a PriceCommissionApi.
  public static PriceCommissionInteractor newInstance(PriceCommissionApi priceCommissionApi) {
    return new PriceCommissionInteractor(priceCommissionApi);
  }
}
