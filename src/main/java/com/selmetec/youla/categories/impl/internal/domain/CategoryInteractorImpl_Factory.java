/*
 * Dagger factory for CategoryInteractorImpl. It holds providers for CategoryRepository and
 * ErrorReportHolder, resolves both on each get() and hands them to newInstance, so every call
 * builds a new interactor. create() gives a component the factory; newInstance builds one from
 * instances already in hand.
 */
package com.selmetec.youla.categories.impl.internal.domain;

import com.selmetec.youla.categories.api.data.CategoryRepository;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryInteractorImpl_Factory implements Factory<CategoryInteractorImpl> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  /**
   * Private; factories come only from create().
   */
  private CategoryInteractorImpl_Factory(Provider<CategoryRepository> repositoryProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public CategoryInteractorImpl get() {
    // Both providers are queried on every call; whether the same repository comes back depends on
    // that binding's scope.
    return newInstance(repositoryProvider.get(), errorReportHolderProvider.get());
  }

  public static CategoryInteractorImpl_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new CategoryInteractorImpl_Factory(repositoryProvider, errorReportHolderProvider);
  }

  /**
   * Plain constructor call with no Dagger involvement.
   */
  public static CategoryInteractorImpl newInstance(CategoryRepository repository,
      ErrorReportHolder errorReportHolder) {
    return new CategoryInteractorImpl(repository, errorReportHolder);
  }
}
