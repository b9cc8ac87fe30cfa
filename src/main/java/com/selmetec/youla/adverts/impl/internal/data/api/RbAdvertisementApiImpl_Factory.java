/*
 * Builds RbAdvertisementApiImpl from a RequestManager, an AbConfigProvider and an
 * RbAdvertisementMapper, each held as a Provider. create() stores the three providers, and get()
 * resolves them in that order and passes the results to newInstance(), which calls the
 * constructor. Every get() yields a new API object, since nothing here caches one.
 */
package com.selmetec.youla.adverts.impl.internal.data.api;

import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ExternalRequestManager")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RbAdvertisementApiImpl_Factory implements Factory<RbAdvertisementApiImpl> {
  private final Provider<RequestManager> requestManagerProvider;

  // This field is a Provider of AbConfigProvider, so abConfigProvider.get() returns the config
  // provider object, not a config value.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RbAdvertisementMapper> mapperProvider;

  private RbAdvertisementApiImpl_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<RbAdvertisementMapper> mapperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RbAdvertisementApiImpl get() {
    return newInstance(requestManagerProvider.get(), abConfigProvider.get(), mapperProvider.get());
  }

  public static RbAdvertisementApiImpl_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementMapper> mapperProvider) {
    return new RbAdvertisementApiImpl_Factory(requestManagerProvider, abConfigProvider, mapperProvider);
  }

  // Callers that already hold all three dependencies can build the API through this method without
  // going through the factory.
  public static RbAdvertisementApiImpl newInstance(RequestManager requestManager,
      AbConfigProvider abConfigProvider, RbAdvertisementMapper mapper) {
    return new RbAdvertisementApiImpl(requestManager, abConfigProvider, mapper);
  }
}
