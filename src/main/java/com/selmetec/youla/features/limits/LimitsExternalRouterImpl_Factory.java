/*
 * Dagger Factory that assembles LimitsExternalRouterImpl from five collaborators. These are two
 * flow interactors, charged services, a packets converter and a schedulers factory. create stores
 * one provider per collaborator. get() feeds them to newInstance, which calls the router's
 * constructor. Not every provider is treated alike: three are resolved into instances on each
 * get(), while the two flow-interactor providers reach the router still unresolved. The router
 * therefore controls when those two interactors are obtained, if ever.
 */
package com.selmetec.youla.features.limits;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitsExternalRouterImpl_Factory implements Factory<LimitsExternalRouterImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  private final Provider<LimitsPacketsConverter> limitsPacketsConverterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private LimitsExternalRouterImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<LimitsPacketsConverter> limitsPacketsConverterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.limitsPacketsConverterProvider = limitsPacketsConverterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public LimitsExternalRouterImpl get() {
    // vasFlowInteractorProvider and tariffFlowInteractorProvider are passed without calling get().
    // Only the charged-services, converter and schedulers providers are resolved here, once per
    // call.
    return newInstance(vasFlowInteractorProvider, tariffFlowInteractorProvider, chargedServicesInteractorProvider.get(), limitsPacketsConverterProvider.get(), schedulersFactoryProvider.get());
  }

  public static LimitsExternalRouterImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<LimitsPacketsConverter> limitsPacketsConverterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new LimitsExternalRouterImpl_Factory(vasFlowInteractorProvider, tariffFlowInteractorProvider, chargedServicesInteractorProvider, limitsPacketsConverterProvider, schedulersFactoryProvider);
  }

  /**
   * The two flow interactors are accepted as javax.inject.Provider rather than as instances,
   * matching what get() hands over. A caller who builds the router by hand must wrap those two
   * interactors in providers too.
   */
  public static LimitsExternalRouterImpl newInstance(
      javax.inject.Provider<VasFlowInteractor> vasFlowInteractorProvider,
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      ChargedServicesInteractor chargedServicesInteractor,
      LimitsPacketsConverter limitsPacketsConverter, SchedulersFactory schedulersFactory) {
    return new LimitsExternalRouterImpl(vasFlowInteractorProvider, tariffFlowInteractorProvider, chargedServicesInteractor, limitsPacketsConverter, schedulersFactory);
  }
}
