/*
 * Builds CreateTariffRouter objects from a TariffFlowInteractor, a YVasExternalRouter and an
 * EditTariffActivityResultMapper. The factory holds one provider for each, and get resolves all
 * three and passes them to newInstance, which calls the router constructor. Unlike
 * ChargedServicesListRouter_Factory, this factory resolves the interactor eagerly, so it already
 * exists when the router is constructed.
 */
package com.selmetec.youla.tariff.domain.router;

import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper;
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and nothing here caches the router, so every get call returns a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateTariffRouter_Factory implements Factory<CreateTariffRouter> {
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<YVasExternalRouter> yVasExternalRouterProvider;

  private final Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider;

  /**
   * Private, so create is the only way to obtain a factory. The providers are stored without being
   * called.
   */
  private CreateTariffRouter_Factory(Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<YVasExternalRouter> yVasExternalRouterProvider,
      Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider) {
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.yVasExternalRouterProvider = yVasExternalRouterProvider;
    this.editTariffActivityResultMapperProvider = editTariffActivityResultMapperProvider;
  }

  @Override
  public CreateTariffRouter get() {
    // The three providers are called in constructor order, each exactly once per get call.
    return newInstance(tariffFlowInteractorProvider.get(), yVasExternalRouterProvider.get(), editTariffActivityResultMapperProvider.get());
  }

  public static CreateTariffRouter_Factory create(
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<YVasExternalRouter> yVasExternalRouterProvider,
      Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider) {
    return new CreateTariffRouter_Factory(tariffFlowInteractorProvider, yVasExternalRouterProvider, editTariffActivityResultMapperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a router without going through any
   * provider.
   */
  public static CreateTariffRouter newInstance(TariffFlowInteractor tariffFlowInteractor,
      YVasExternalRouter yVasExternalRouter,
      EditTariffActivityResultMapper editTariffActivityResultMapper) {
    return new CreateTariffRouter(tariffFlowInteractor, yVasExternalRouter, editTariffActivityResultMapper);
  }
}
