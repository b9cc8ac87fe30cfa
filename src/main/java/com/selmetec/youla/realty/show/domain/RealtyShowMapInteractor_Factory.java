/*
 * Builds RealtyShowMapInteractor for Dagger from five dependency providers. The constructor, or
 * create, stores the providers once. Each call to get() then pulls one value from every provider
 * and passes them, in constructor order, to newInstance, which calls the interactor's constructor.
 * No scope is declared, so get() returns a new interactor on every call; whether the dependencies
 * themselves are shared depends on how their own providers are bound.
 */
package com.selmetec.youla.realty.show.domain;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealtyShowMapInteractor_Factory implements Factory<RealtyShowMapInteractor> {
  private final Provider<RequestManager> requestManagerProvider;

  // Supplies the RxFilterManager that newInstance receives under the parameter name
  // currentFilterProvider, which there holds the manager itself rather than a provider.
  private final Provider<RxFilterManager> currentFilterProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public RealtyShowMapInteractor_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<RxFilterManager> currentFilterProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<AbConfigProvider> abConfigProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.currentFilterProvider = currentFilterProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.abConfigProvider = abConfigProvider;
  }

  // Providers are queried here, at request time, not when the factory is constructed, so a failing
  // provider surfaces only when an interactor is requested.
  @Override
  public RealtyShowMapInteractor get() {
    return newInstance(requestManagerProvider.get(), currentFilterProvider.get(), filterParamsMapperProvider.get(), apiUrlProvider.get(), abConfigProvider.get());
  }

  public static RealtyShowMapInteractor_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<RxFilterManager> currentFilterProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<AbConfigProvider> abConfigProvider) {
    return new RealtyShowMapInteractor_Factory(requestManagerProvider, currentFilterProvider, filterParamsMapperProvider, apiUrlProvider, abConfigProvider);
  }

  // Entry point for code that already holds the resolved dependencies. The argument order must
  // match the interactor's constructor.
  public static RealtyShowMapInteractor newInstance(RequestManager requestManager,
      RxFilterManager currentFilterProvider, FilterParamsMapper filterParamsMapper,
      ApiUrlProvider apiUrlProvider, AbConfigProvider abConfigProvider) {
    return new RealtyShowMapInteractor(requestManager, currentFilterProvider, filterParamsMapper, apiUrlProvider, abConfigProvider);
  }
}
