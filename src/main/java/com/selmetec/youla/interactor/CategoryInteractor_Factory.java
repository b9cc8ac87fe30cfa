/*
 * Dagger factory that builds a CategoryInteractor from a CategoryRepository and an
 * ErrorReportHolder. get resolves both providers on every call and passes the results to
 * newInstance, so each call returns a new interactor; create wraps the providers, and nothing is
 * cached here.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.repository.CategoryRepository;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryInteractor_Factory implements Factory<CategoryInteractor> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  public CategoryInteractor_Factory(Provider<CategoryRepository> repositoryProvider, Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public CategoryInteractor get() {
    return newInstance(repositoryProvider.get(), errorReportHolderProvider.get());
  }

  public static CategoryInteractor_Factory create(Provider<CategoryRepository> repositoryProvider, Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new CategoryInteractor_Factory(repositoryProvider, errorReportHolderProvider);
  }

  /**
   * The repository is typed as the CategoryRepository interface, so the implementation bound to
   * its provider is passed through.
   */
  public static CategoryInteractor newInstance(CategoryRepository repository, ErrorReportHolder errorReportHolder) {
    return new CategoryInteractor(repository, errorReportHolder);
  }
}
