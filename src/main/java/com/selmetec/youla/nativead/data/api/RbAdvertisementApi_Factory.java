/*
 * Creates RbAdvertisementApi objects for Dagger from a RequestManager, an AbConfigProvider and an
 * RbAdvertisementMapper. create stores the three providers. Every get call resolves all three in
 * argument order and hands them to newInstance, which calls the constructor, so each call yields a
 * new API object.
 */
package com.selmetec.youla.nativead.data.api;

import com.selmetec.youla.nativead.data.mapper.RbAdvertisementMapper;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Notes the ExternalRequestManager qualifier on a dependency, which tells the component which
 * qualified binding to inject for this class.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ExternalRequestManager")
@DaggerGenerated
public final class RbAdvertisementApi_Factory implements Factory<RbAdvertisementApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RbAdvertisementMapper> mapperProvider;

  public RbAdvertisementApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementMapper> mapperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RbAdvertisementApi get() {
    return newInstance(requestManagerProvider.get(), abConfigProvider.get(), mapperProvider.get());
  }

  public static RbAdvertisementApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementMapper> mapperProvider) {
    return new RbAdvertisementApi_Factory(requestManagerProvider, abConfigProvider, mapperProvider);
  }

  /**
   * Callable directly with objects the caller already holds, skipping provider lookups. The
   * argument order mirrors the RbAdvertisementApi constructor.
   */
  public static RbAdvertisementApi newInstance(RequestManager requestManager,
      AbConfigProvider abConfigProvider, RbAdvertisementMapper mapper) {
    return new RbAdvertisementApi(requestManager, abConfigProvider, mapper);
  }
}
