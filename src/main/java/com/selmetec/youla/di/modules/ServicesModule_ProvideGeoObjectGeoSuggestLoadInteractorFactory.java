/*
 * Supplies a GeoSuggestLoadInteractor typed for lists of GeoObject. It resolves a
 * SchedulersFactory, a GeoProxyApi and a GeoProxyMapper and passes them to
 * ServicesModule.provideGeoObjectGeoSuggestLoadInteractor. Construction only stores the providers,
 * and get resolves them again on every call before routing through the static method. That static
 * method turns a null module result into an exception. The Prediction factory below takes the same
 * inputs and differs only in element type and the module method it calls.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.geo.data.api.GeoProxyApi;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.geo.domain.mapper.GeoProxyMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ServicesModule_ProvideGeoObjectGeoSuggestLoadInteractorFactory implements Factory<GeoSuggestLoadInteractor<List<GeoObject>>> {
  private final ServicesModule module;

  private final Provider<SchedulersFactory> sfProvider;

  private final Provider<GeoProxyApi> geoProxyApiProvider;

  private final Provider<GeoProxyMapper> geoProxyMapperProvider;

  public ServicesModule_ProvideGeoObjectGeoSuggestLoadInteractorFactory(
      ServicesModule module,
      Provider<SchedulersFactory> sfProvider,
      Provider<GeoProxyApi> geoProxyApiProvider,
      Provider<GeoProxyMapper> geoProxyMapperProvider) {
    this.module = module;
    this.sfProvider = sfProvider;
    this.geoProxyApiProvider = geoProxyApiProvider;
    this.geoProxyMapperProvider = geoProxyMapperProvider;
  }

  @Override
  public GeoSuggestLoadInteractor<List<GeoObject>> get() {
    // Providers are read on every call in the order sf, geo proxy API, mapper, and the interactor
    // is not stored here.
    return provideGeoObjectGeoSuggestLoadInteractor(
        module, sfProvider.get(), geoProxyApiProvider.get(), geoProxyMapperProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same four arguments in the same order.
   */
  public static ServicesModule_ProvideGeoObjectGeoSuggestLoadInteractorFactory create(
      ServicesModule module,
      Provider<SchedulersFactory> sfProvider,
      Provider<GeoProxyApi> geoProxyApiProvider,
      Provider<GeoProxyMapper> geoProxyMapperProvider) {
    return new ServicesModule_ProvideGeoObjectGeoSuggestLoadInteractorFactory(
        module, sfProvider, geoProxyApiProvider, geoProxyMapperProvider);
  }

  public static GeoSuggestLoadInteractor<List<GeoObject>> provideGeoObjectGeoSuggestLoadInteractor(
      ServicesModule instance,
      SchedulersFactory sf,
      GeoProxyApi geoProxyApi,
      GeoProxyMapper geoProxyMapper) {
    // The module method must not return null; otherwise checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideGeoObjectGeoSuggestLoadInteractor(sf, geoProxyApi, geoProxyMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
