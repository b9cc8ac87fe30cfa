/*
 * Supplies SearchCountInteractorImpl to Dagger from a FilterParamsMapper, a SearchCountApi and a
 * ResourceProvider. Each dependency is kept as a provider and resolved inside get(), which passes
 * the three values to newInstance and from there to the constructor. No result is kept, so every
 * get() returns a fresh interactor.
 */
package com.selmetec.youla.impl.internal.domain.interactor;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.impl.internal.data.SearchCountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchCountInteractorImpl_Factory implements Factory<SearchCountInteractorImpl> {
  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<SearchCountApi> searchCountApiProvider;

  /**
   * Named resourceProvider although it is a Provider of ResourceProvider; get() calls it to obtain
   * the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private SearchCountInteractorImpl_Factory(Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SearchCountApi> searchCountApiProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.searchCountApiProvider = searchCountApiProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SearchCountInteractorImpl get() {
    // Resolution order is mapper, API, then resources, matching the constructor parameters; a
    // failure in an early provider stops the later ones from being called.
    return newInstance(filterParamsMapperProvider.get(), searchCountApiProvider.get(), resourceProvider.get());
  }

  public static SearchCountInteractorImpl_Factory create(
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SearchCountApi> searchCountApiProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SearchCountInteractorImpl_Factory(filterParamsMapperProvider, searchCountApiProvider, resourceProvider);
  }

  public static SearchCountInteractorImpl newInstance(FilterParamsMapper filterParamsMapper,
      SearchCountApi searchCountApi, ResourceProvider resourceProvider) {
    return new SearchCountInteractorImpl(filterParamsMapper, searchCountApi, resourceProvider);
  }
}
