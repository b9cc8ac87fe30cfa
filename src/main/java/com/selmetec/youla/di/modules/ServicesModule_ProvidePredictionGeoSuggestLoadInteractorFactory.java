/*
 * Supplies a GeoSuggestLoadInteractor typed for lists of Prediction. It resolves a
 * SchedulersFactory, a GeoProxyApi and a GeoProxyMapper and delegates to
 * ServicesModule.providePredictionGeoSuggestLoadInteractor. The factory keeps only providers and
 * resolves them on each get, which passes through the static method so that a null result fails
 * immediately. Its inputs match the GeoObject factory above; the two differ in the generic element
 * type and in which module method builds the interactor.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.geo.data.api.GeoProxyApi;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.geo.domain.mapper.GeoProxyMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ServicesModule_ProvidePredictionGeoSuggestLoadInteractorFactory implements Factory<GeoSuggestLoadInteractor<List<Prediction>>> {
  private final ServicesModule module;

  private final Provider<SchedulersFactory> sfProvider;

  private final Provider<GeoProxyApi> geoProxyApiProvider;

  private final Provider<GeoProxyMapper> geoProxyMapperProvider;

  public ServicesModule_ProvidePredictionGeoSuggestLoadInteractorFactory(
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
  public GeoSuggestLoadInteractor<List<Prediction>> get() {
    // Every call fetches fresh values from all three providers and asks the module for a new
    // result; this class keeps no copy of the interactor.
    return providePredictionGeoSuggestLoadInteractor(
        module, sfProvider.get(), geoProxyApiProvider.get(), geoProxyMapperProvider.get());
  }

  public static ServicesModule_ProvidePredictionGeoSuggestLoadInteractorFactory create(
      ServicesModule module,
      Provider<SchedulersFactory> sfProvider,
      Provider<GeoProxyApi> geoProxyApiProvider,
      Provider<GeoProxyMapper> geoProxyMapperProvider) {
    // Static form of the constructor; the argument order must match it exactly.
    return new ServicesModule_ProvidePredictionGeoSuggestLoadInteractorFactory(
        module, sfProvider, geoProxyApiProvider, geoProxyMapperProvider);
  }

  public static GeoSuggestLoadInteractor<List<Prediction>> providePredictionGeoSuggestLoadInteractor(
      ServicesModule instance,
      SchedulersFactory sf,
      GeoProxyApi geoProxyApi,
      GeoProxyMapper geoProxyMapper) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.providePredictionGeoSuggestLoadInteractor(sf, geoProxyApi, geoProxyMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
