/*
 * Supplies a PriceCommissionInteractor by resolving a PriceCommissionApi on each get() and passing
 * it to PriceCommissionModule.providePriceCommissionInteractor. The static method holds the module
 * call and the null check, so a caller that already has an api instance can use it without going
 * through a provider.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.PriceCommissionApi;
import com.selmetec.youla.interactor.PriceCommissionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceCommissionModule_ProvidePriceCommissionInteractorFactory implements Factory<PriceCommissionInteractor> {
  private final PriceCommissionModule module;

  private final Provider<PriceCommissionApi> priceCommissionApiProvider;

  public PriceCommissionModule_ProvidePriceCommissionInteractorFactory(
      PriceCommissionModule module, Provider<PriceCommissionApi> priceCommissionApiProvider) {
    this.module = module;
    this.priceCommissionApiProvider = priceCommissionApiProvider;
  }

  @Override
  public PriceCommissionInteractor get() {
    // The api is requested again on every call, so this class returns whatever the module builds
    // from the provider's current result.
    return providePriceCommissionInteractor(module, priceCommissionApiProvider.get());
  }

  public static PriceCommissionModule_ProvidePriceCommissionInteractorFactory create(
      PriceCommissionModule module, Provider<PriceCommissionApi> priceCommissionApiProvider) {
    return new PriceCommissionModule_ProvidePriceCommissionInteractorFactory(module, priceCommissionApiProvider);
  }

  public static PriceCommissionInteractor providePriceCommissionInteractor(
      PriceCommissionModule module, PriceCommissionApi api) {
    PriceCommissionInteractor priceCommissionInteractor = module.providePriceCommissionInteractor(api);
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(priceCommissionInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }
}
