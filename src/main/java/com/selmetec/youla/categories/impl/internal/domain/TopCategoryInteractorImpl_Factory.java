/*
 * Dagger factory for TopCategoryInteractorImpl. It keeps a TopCategoryRepository provider,
 * resolves it on each get() and passes the result to newInstance, so each call yields a new
 * interactor. newInstance also serves callers that already have a repository.
 */
package com.selmetec.youla.categories.impl.internal.domain;

import com.selmetec.youla.categories.impl.internal.data.TopCategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopCategoryInteractorImpl_Factory implements Factory<TopCategoryInteractorImpl> {
  private final Provider<TopCategoryRepository> repositoryProvider;

  private TopCategoryInteractorImpl_Factory(Provider<TopCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopCategoryInteractorImpl get() {
    // The provider is queried on every call, so which repository instance is used follows that
    // binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static TopCategoryInteractorImpl_Factory create(
      Provider<TopCategoryRepository> repositoryProvider) {
    return new TopCategoryInteractorImpl_Factory(repositoryProvider);
  }

  public static TopCategoryInteractorImpl newInstance(TopCategoryRepository repository) {
    return new TopCategoryInteractorImpl(repository);
  }
}
