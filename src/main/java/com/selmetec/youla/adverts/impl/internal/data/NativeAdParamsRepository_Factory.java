/*
 * Builds NativeAdParamsRepository from a NativeAdParamsProvider and an AdvertisementParamsApi. The
 * repository it returns is the type that NativeAdParamsCommonRepository_Factory takes as input.
 * get() resolves both providers in order and calls newInstance(), the one place here that invokes
 * the constructor.
 */
package com.selmetec.youla.adverts.impl.internal.data;

import com.selmetec.youla.adverts.api.data.AdvertisementParamsApi;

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
public final class NativeAdParamsRepository_Factory implements Factory<NativeAdParamsRepository> {
  private final Provider<NativeAdParamsProvider> paramsProvider;

  private final Provider<AdvertisementParamsApi> paramsApiProvider;

  private NativeAdParamsRepository_Factory(Provider<NativeAdParamsProvider> paramsProvider,
      Provider<AdvertisementParamsApi> paramsApiProvider) {
    this.paramsProvider = paramsProvider;
    this.paramsApiProvider = paramsApiProvider;
  }

  @Override
  public NativeAdParamsRepository get() {
    // Both dependencies are fetched again on each call, so two get() calls give two separate
    // repositories. Whether they share the same provider and API objects depends on what those
    // providers return.
    return newInstance(paramsProvider.get(), paramsApiProvider.get());
  }

  public static NativeAdParamsRepository_Factory create(
      Provider<NativeAdParamsProvider> paramsProvider,
      Provider<AdvertisementParamsApi> paramsApiProvider) {
    return new NativeAdParamsRepository_Factory(paramsProvider, paramsApiProvider);
  }

  public static NativeAdParamsRepository newInstance(NativeAdParamsProvider paramsProvider,
      AdvertisementParamsApi paramsApi) {
    return new NativeAdParamsRepository(paramsProvider, paramsApi);
  }
}
