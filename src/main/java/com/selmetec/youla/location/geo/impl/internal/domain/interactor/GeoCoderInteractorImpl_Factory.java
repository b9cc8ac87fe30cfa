/*
 * Creates GeoCoderInteractorImpl from three providers: the geo proxy API, the proxy mapper and the
 * geocoder repository. create() captures the providers once, and every get() resolves all three
 * and hands them to newInstance() in that fixed order. This class keeps no instance, so each get()
 * yields a separate interactor.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.interactor;

import com.selmetec.youla.location.geo.impl.internal.data.GeoProxyApi;
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.GeoProxyMapper;
import com.selmetec.youla.location.geo.impl.internal.domain.repository.GeoCoderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoCoderInteractorImpl_Factory implements Factory<GeoCoderInteractorImpl> {
  private final Provider<GeoProxyApi> geoProxyApiProvider;

  private final Provider<GeoProxyMapper> geoProxyMapperProvider;

  private final Provider<GeoCoderRepository> geoCoderRepositoryProvider;

  private GeoCoderInteractorImpl_Factory(Provider<GeoProxyApi> geoProxyApiProvider,
      Provider<GeoProxyMapper> geoProxyMapperProvider,
      Provider<GeoCoderRepository> geoCoderRepositoryProvider) {
    this.geoProxyApiProvider = geoProxyApiProvider;
    this.geoProxyMapperProvider = geoProxyMapperProvider;
    this.geoCoderRepositoryProvider = geoCoderRepositoryProvider;
  }

  @Override
  public GeoCoderInteractorImpl get() {
    // All three providers are resolved on each call, in argument order. A provider that throws
    // stops construction before the interactor exists.
    return newInstance(geoProxyApiProvider.get(), geoProxyMapperProvider.get(), geoCoderRepositoryProvider.get());
  }

  public static GeoCoderInteractorImpl_Factory create(Provider<GeoProxyApi> geoProxyApiProvider,
      Provider<GeoProxyMapper> geoProxyMapperProvider,
      Provider<GeoCoderRepository> geoCoderRepositoryProvider) {
    return new GeoCoderInteractorImpl_Factory(geoProxyApiProvider, geoProxyMapperProvider, geoCoderRepositoryProvider);
  }

  public static GeoCoderInteractorImpl newInstance(GeoProxyApi geoProxyApi,
      GeoProxyMapper geoProxyMapper, GeoCoderRepository geoCoderRepository) {
    // The argument order must match the GeoCoderInteractorImpl constructor. The three types
    // differ, so a mismatch fails to compile rather than silently swapping values.
    return new GeoCoderInteractorImpl(geoProxyApi, geoProxyMapper, geoCoderRepository);
  }
}
