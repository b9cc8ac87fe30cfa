/*
 * Builds a FilterInteractor for Dagger by calling FilterActivityModule with a filter manager and a
 * FilterFieldRepository. Both dependencies are taken eagerly from their providers on every get(),
 * and none are wrapped in lazies. Each call may therefore receive fresh instances unless those
 * providers are scoped.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.impl.internal.data.repository.FilterFieldRepository;
import com.selmetec.youla.impl.internal.domain.interactor.FilterInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier list is empty and so is the scope, so this is an unqualified, unscoped binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterActivityModule_ProvideFilterInteractor$youlaFactory implements Factory<FilterInteractor> {
  private final FilterActivityModule module;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<FilterFieldRepository> repositoryProvider;

  private FilterActivityModule_ProvideFilterInteractor$youlaFactory(
      FilterActivityModule module,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<FilterFieldRepository> repositoryProvider) {
    this.module = module;
    this.filterManagerProvider = filterManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterInteractor get() {
    // This factory caches nothing. Each get() asks both providers and then the module again, so
    // whether the interactor is shared depends on how the component wraps this factory.
    return provideFilterInteractor$youla(
        module, filterManagerProvider.get(), repositoryProvider.get());
  }

  public static FilterActivityModule_ProvideFilterInteractor$youlaFactory create(
      FilterActivityModule module,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<FilterFieldRepository> repositoryProvider) {
    return new FilterActivityModule_ProvideFilterInteractor$youlaFactory(
        module, filterManagerProvider, repositoryProvider);
  }

  /**
   * Proxies {@link FilterActivityModule#provideFilterInteractor$youla(RxFilterManager, FilterFieldRepository)}.
   */
  public static FilterInteractor provideFilterInteractor$youla(
      FilterActivityModule instance,
      RxFilterManager filterManager,
      FilterFieldRepository repository) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFilterInteractor$youla(filterManager, repository));
  }
}
