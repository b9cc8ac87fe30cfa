/*
 * Builds LimitsExternalRouterImpl objects through Dagger's Factory interface. The constructor and
 * create store six providers. Nothing is resolved until get is called. Then get passes on the
 * three interactor providers as they are and resolves only the converter, cache and schedulers
 * factory. newInstance is the same construction path without a factory, so it has the same mixed
 * signature.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.tariff.data.cache.ProductPacketsCache;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.util.LimitsPacketsConverter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsExternalRouterImpl_Factory implements Factory<LimitsExternalRouterImpl> {
  /**
   * The vas, tariff and packets interactor providers are never resolved in this class. The router
   * receives the Provider objects and decides itself when, or whether, to call get on them.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  /**
   * The converter, cache and schedulers providers are each resolved once per get call, and their
   * results go straight into the constructor.
   */
  private final Provider<LimitsPacketsConverter> limitsPacketsConverterProvider;

  private final Provider<ProductPacketsCache> productPacketsCacheProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public LimitsExternalRouterImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<LimitsPacketsConverter> limitsPacketsConverterProvider,
      Provider<ProductPacketsCache> productPacketsCacheProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
    this.limitsPacketsConverterProvider = limitsPacketsConverterProvider;
    this.productPacketsCacheProvider = productPacketsCacheProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public LimitsExternalRouterImpl get() {
    // The argument order must match the constructor: three Provider objects first, then three
    // resolved values. Each call builds a new router and calls get on the last three providers
    // again.
    return newInstance(vasFlowInteractorProvider, tariffFlowInteractorProvider, packetsFlowInteractorProvider, limitsPacketsConverterProvider.get(), productPacketsCacheProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * Only wraps the six providers. No provider is called until the returned factory's get runs.
   */
  public static LimitsExternalRouterImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<LimitsPacketsConverter> limitsPacketsConverterProvider,
      Provider<ProductPacketsCache> productPacketsCacheProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new LimitsExternalRouterImpl_Factory(vasFlowInteractorProvider, tariffFlowInteractorProvider, packetsFlowInteractorProvider, limitsPacketsConverterProvider, productPacketsCacheProvider, schedulersFactoryProvider);
  }

  /**
   * A caller outside Dagger must supply the first three arguments as Provider wrappers and the
   * last three as ready instances.
   */
  public static LimitsExternalRouterImpl newInstance(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      LimitsPacketsConverter limitsPacketsConverter, ProductPacketsCache productPacketsCache,
      SchedulersFactory schedulersFactory) {
    return new LimitsExternalRouterImpl(vasFlowInteractorProvider, tariffFlowInteractorProvider, packetsFlowInteractorProvider, limitsPacketsConverter, productPacketsCache, schedulersFactory);
  }
}
