/*
 * Provides the GeoSuggestLoadInteractor of List<Prediction> under the PredictionGeoSuggest
 * qualifier, built by GeoModule.Companion from a SchedulersFactory, a GeoProxyApi and a
 * GeoProxyMapper. The factory holds one Dagger Provider for each of the three inputs. On get() it
 * reads all three and hands them to the static provide method, which calls the module method. The
 * empty ScopeMetadata leaves the binding unscoped.
 */
package com.selmetec.youla.location.geo.impl.di;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.domain.Prediction;
import com.selmetec.youla.location.geo.impl.internal.data.GeoProxyApi;
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.GeoProxyMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest")
@ScopeMetadata
public final class GeoModule_Companion_ProvidePredictionGeoSuggestLoadInteractor$youlaFactory implements Factory<GeoSuggestLoadInteractor<List<Prediction>>> {
  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<GeoProxyApi> geoProxyApi;

  private final Provider<GeoProxyMapper> geoProxyMapper;

  private GeoModule_Companion_ProvidePredictionGeoSuggestLoadInteractor$youlaFactory(
      Provider<SchedulersFactory> schedulersFactory, Provider<GeoProxyApi> geoProxyApi,
      Provider<GeoProxyMapper> geoProxyMapper) {
    this.schedulersFactory = schedulersFactory;
    this.geoProxyApi = geoProxyApi;
    this.geoProxyMapper = geoProxyMapper;
  }

  @Override
  public GeoSuggestLoadInteractor<List<Prediction>> get() {
    // Each call asks all three providers again and runs the module method again. Nothing here
    // keeps the result, so two calls give two interactors unless the module method returns a
    // shared one.
    return providePredictionGeoSuggestLoadInteractor$youla(schedulersFactory.get(), geoProxyApi.get(), geoProxyMapper.get());
  }

  /**
   * Only stores the providers; none of them is read until get().
   */
  public static GeoModule_Companion_ProvidePredictionGeoSuggestLoadInteractor$youlaFactory create(
      Provider<SchedulersFactory> schedulersFactory, Provider<GeoProxyApi> geoProxyApi,
      Provider<GeoProxyMapper> geoProxyMapper) {
    return new GeoModule_Companion_ProvidePredictionGeoSuggestLoadInteractor$youlaFactory(schedulersFactory, geoProxyApi, geoProxyMapper);
  }

  /**
   * Lets callers build the interactor without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null, so a null never reaches the graph.
   */
  public static GeoSuggestLoadInteractor<List<Prediction>> providePredictionGeoSuggestLoadInteractor$youla(
      SchedulersFactory schedulersFactory, GeoProxyApi geoProxyApi, GeoProxyMapper geoProxyMapper) {
    return Preconditions.checkNotNullFromProvides(GeoModule.Companion.providePredictionGeoSuggestLoadInteractor$youla(schedulersFactory, geoProxyApi, geoProxyMapper));
  }
}
