/*
 * Constructs SavedSearchRepository instances from a SavedSearchApi, a FilterParamsMapper and a
 * SchedulersFactory, resolving all three providers each time get() is called. The scope metadata
 * marks the repository as Singleton, but this factory keeps no instance of its own, so any reuse
 * must come from outside this class. create() captures the providers, and newInstance() is the
 * direct path when the three dependencies are already built.
 */
package com.selmetec.youla.saved_search.data.repository;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.saved_search.data.api.SavedSearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only a record of the scope; nothing in this class enforces single-instance behaviour.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchRepository_Factory implements Factory<SavedSearchRepository> {
  private final Provider<SavedSearchApi> apiProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private SavedSearchRepository_Factory(Provider<SavedSearchApi> apiProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.apiProvider = apiProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SavedSearchRepository get() {
    // Java evaluates the arguments left to right, so the providers are resolved in constructor
    // order: api, then mapper, then schedulers.
    return newInstance(apiProvider.get(), filterParamsMapperProvider.get(), schedulersFactoryProvider.get());
  }

  public static SavedSearchRepository_Factory create(Provider<SavedSearchApi> apiProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SavedSearchRepository_Factory(apiProvider, filterParamsMapperProvider, schedulersFactoryProvider);
  }

  public static SavedSearchRepository newInstance(SavedSearchApi api,
      FilterParamsMapper filterParamsMapper, SchedulersFactory schedulersFactory) {
    return new SavedSearchRepository(api, filterParamsMapper, schedulersFactory);
  }
}
