/*
 * Creates SearchCountInteractor from a FilterParamsMapper, a SearchCountApi and a
 * ResourceProvider. The constructor or create stores the three providers. get resolves each
 * provider and forwards the values to newInstance, which calls the interactor's constructor in
 * mapper, API, resources order. Every get produces a new interactor.
 */
package com.selmetec.youla.filters.domain.interactor;

import com.selmetec.youla.filters.data.api.SearchCountApi;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchCountInteractor_Factory implements Factory<SearchCountInteractor> {
  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<SearchCountApi> searchCountApiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SearchCountInteractor_Factory(Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SearchCountApi> searchCountApiProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.searchCountApiProvider = searchCountApiProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SearchCountInteractor get() {
    // Dependencies are fetched at call time rather than when the factory is built, so a provider
    // that hands out fresh objects gives each interactor its own.
    return newInstance(filterParamsMapperProvider.get(), searchCountApiProvider.get(), resourceProvider.get());
  }

  public static SearchCountInteractor_Factory create(
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SearchCountApi> searchCountApiProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SearchCountInteractor_Factory(filterParamsMapperProvider, searchCountApiProvider, resourceProvider);
  }

  /**
   * Lets callers that already hold resolved objects build the interactor without going through
   * providers.
   */
  public static SearchCountInteractor newInstance(FilterParamsMapper filterParamsMapper,
      SearchCountApi searchCountApi, ResourceProvider resourceProvider) {
    return new SearchCountInteractor(filterParamsMapper, searchCountApi, resourceProvider);
  }
}
