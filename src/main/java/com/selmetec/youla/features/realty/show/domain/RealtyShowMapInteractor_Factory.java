/*
 * Dagger-generated factory for RealtyShowMapInteractor. create stores five providers, and each get
 * call asks every provider for a value and passes the five values to the interactor's constructor
 * through newInstance. The factory itself keeps no built instance, so any reuse across get calls
 * depends on how the graph wraps it. newInstance also lets code with ready dependencies build the
 * interactor without providers.
 */
package com.selmetec.youla.features.realty.show.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty ScopeMetadata records that the interactor class has no scope annotation.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RealtyShowMapInteractor_Factory implements Factory<RealtyShowMapInteractor> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private RealtyShowMapInteractor_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public RealtyShowMapInteractor get() {
    // Provider values are fetched in the constructor's parameter order, and each get call fetches
    // them again, one value per provider.
    return newInstance(requestManagerProvider.get(), rxFilterManagerProvider.get(), filterParamsMapperProvider.get(), apiUrlProviderProvider.get(), abConfigProviderProvider.get());
  }

  public static RealtyShowMapInteractor_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new RealtyShowMapInteractor_Factory(requestManagerProvider, rxFilterManagerProvider, filterParamsMapperProvider, apiUrlProviderProvider, abConfigProviderProvider);
  }

  public static RealtyShowMapInteractor newInstance(RequestManager requestManager,
      RxFilterManager rxFilterManager, FilterParamsMapper filterParamsMapper,
      ApiUrlProvider apiUrlProvider, AbConfigProvider abConfigProvider) {
    // Arguments go straight to the interactor constructor in the same order as the parameters
    // above.
    return new RealtyShowMapInteractor(requestManager, rxFilterManager, filterParamsMapper, apiUrlProvider, abConfigProvider);
  }
}
