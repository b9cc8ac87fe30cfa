/*
 * Provides the GeoSuggestLoadInteractor over lists of GeoObject that is bound under the
 * GeoObjectGeoSuggest qualifier. The provider method lives on the module's companion object, so
 * this factory holds no module instance. get() pulls a schedulers factory, the proxy API and the
 * mapper from their providers and passes them to the static companion call, whose result must not
 * be null.
 */
package com.selmetec.youla.location.geo.impl.di;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.data.GeoObject;
import com.selmetec.youla.location.geo.impl.internal.data.GeoProxyApi;
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.GeoProxyMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * The scope metadata is empty, so this binding is unscoped, and every request runs the companion
 * method again.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.GeoObjectGeoSuggest")
@ScopeMetadata
public final class GeoModule_Companion_ProvideGeoObjectGeoSuggestLoadInteractor$youlaFactory implements Factory<GeoSuggestLoadInteractor<List<GeoObject>>> {
  /**
   * Each of these fields is a Provider, not an instance, and it is read only when get() runs.
   */
  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<GeoProxyApi> geoProxyApi;

  private final Provider<GeoProxyMapper> geoProxyMapper;

  private GeoModule_Companion_ProvideGeoObjectGeoSuggestLoadInteractor$youlaFactory(
      Provider<SchedulersFactory> schedulersFactory, Provider<GeoProxyApi> geoProxyApi,
      Provider<GeoProxyMapper> geoProxyMapper) {
    this.schedulersFactory = schedulersFactory;
    this.geoProxyApi = geoProxyApi;
    this.geoProxyMapper = geoProxyMapper;
  }

  @Override
  public GeoSuggestLoadInteractor<List<GeoObject>> get() {
    // All three dependencies are fetched on every get(). The factory itself caches nothing, so
    // sharing depends on those providers and on any scoping applied around this factory.
    return provideGeoObjectGeoSuggestLoadInteractor$youla(schedulersFactory.get(), geoProxyApi.get(), geoProxyMapper.get());
  }

  public static GeoModule_Companion_ProvideGeoObjectGeoSuggestLoadInteractor$youlaFactory create(
      Provider<SchedulersFactory> schedulersFactory, Provider<GeoProxyApi> geoProxyApi,
      Provider<GeoProxyMapper> geoProxyMapper) {
    return new GeoModule_Companion_ProvideGeoObjectGeoSuggestLoadInteractor$youlaFactory(schedulersFactory, geoProxyApi, geoProxyMapper);
  }

  public static GeoSuggestLoadInteractor<List<GeoObject>> provideGeoObjectGeoSuggestLoadInteractor$youla(
      SchedulersFactory schedulersFactory, GeoProxyApi geoProxyApi, GeoProxyMapper geoProxyMapper) {
    // A null from the companion method is turned into a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(GeoModule.Companion.provideGeoObjectGeoSuggestLoadInteractor$youla(schedulersFactory, geoProxyApi, geoProxyMapper));
  }
}
