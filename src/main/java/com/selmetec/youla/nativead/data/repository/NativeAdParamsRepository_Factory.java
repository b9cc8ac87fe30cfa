/*
 * Creates NativeAdParamsRepository objects from a NativeAdParamsProvider and an
 * AdvertisementParamsApi. The repository built here is the type
 * NativeAdParamsCommonRepository_Factory requests. Its API dependency is the type
 * AdvertisementParamsApi_Factory produces.
 */
package com.selmetec.youla.nativead.data.repository;

import com.selmetec.youla.nativead.data.api.AdvertisementParamsApi;
import com.selmetec.youla.nativead.data.provider.NativeAdParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NativeAdParamsRepository_Factory implements Factory<NativeAdParamsRepository> {
  private final Provider<NativeAdParamsProvider> nativeAdParamsProvider;

  private final Provider<AdvertisementParamsApi> apiProvider;

  public NativeAdParamsRepository_Factory(Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<AdvertisementParamsApi> apiProvider) {
    this.nativeAdParamsProvider = nativeAdParamsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NativeAdParamsRepository get() {
    // Each get resolves both providers and returns a new repository. If those bindings are
    // unscoped, each call also gets its own params provider and API object.
    return newInstance(nativeAdParamsProvider.get(), apiProvider.get());
  }

  public static NativeAdParamsRepository_Factory create(
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<AdvertisementParamsApi> apiProvider) {
    return new NativeAdParamsRepository_Factory(nativeAdParamsProvider, apiProvider);
  }

  public static NativeAdParamsRepository newInstance(NativeAdParamsProvider nativeAdParamsProvider,
      AdvertisementParamsApi api) {
    return new NativeAdParamsRepository(nativeAdParamsProvider, api);
  }
}
