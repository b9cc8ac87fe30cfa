/*
 * Supplies the unqualified FilterInteractor by combining an RxFilterManager and a
 * FilterFieldRepository through FilterModule. get() resolves both dependencies from their
 * providers, and the static method then passes them to the module and null-checks the result. Both
 * are resolved before the module method runs, so a failure building either one prevents the
 * interactor from being created.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.data.repository.FilterFieldRepository;
import com.selmetec.youla.filters.domain.interactor.FilterInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterModule_ProvideFilterInteractorFactory implements Factory<FilterInteractor> {
  private final FilterModule module;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<FilterFieldRepository> filterFieldRepositoryProvider;

  public FilterModule_ProvideFilterInteractorFactory(FilterModule module,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterFieldRepository> filterFieldRepositoryProvider) {
    this.module = module;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.filterFieldRepositoryProvider = filterFieldRepositoryProvider;
  }

  @Override
  public FilterInteractor get() {
    // Arguments evaluate left to right, so the RxFilterManager is resolved before the repository.
    // An exception from either provider propagates out of get().
    return provideFilterInteractor(module, rxFilterManagerProvider.get(), filterFieldRepositoryProvider.get());
  }

  public static FilterModule_ProvideFilterInteractorFactory create(FilterModule module,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterFieldRepository> filterFieldRepositoryProvider) {
    return new FilterModule_ProvideFilterInteractorFactory(module, rxFilterManagerProvider, filterFieldRepositoryProvider);
  }

  public static FilterInteractor provideFilterInteractor(FilterModule instance,
      RxFilterManager rxFilterManager, FilterFieldRepository filterFieldRepository) {
    // A null interactor from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterInteractor(rxFilterManager, filterFieldRepository));
  }
}
