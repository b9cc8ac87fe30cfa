/*
 * Supplies ViewedProductCheckInteractor instances by combining a repository provider and an
 * AbConfigProvider provider. create only stores the providers, and dependencies are resolved
 * lazily when get is called. newInstance offers a direct constructor path for callers that already
 * hold both objects.
 */
package com.selmetec.youla.viewedproduct.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewedProductCheckInteractor_Factory implements Factory<ViewedProductCheckInteractor> {
  // Resolved on every get call, so the repository's own scoping decides whether interactors share
  // one repository.
  private final Provider<ViewedProductRepository> repositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private ViewedProductCheckInteractor_Factory(
      Provider<ViewedProductRepository> repositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ViewedProductCheckInteractor get() {
    // No scope is recorded here, so every call returns a distinct interactor built from freshly
    // requested dependencies.
    return newInstance(repositoryProvider.get(), abConfigProvider.get());
  }

  public static ViewedProductCheckInteractor_Factory create(
      Provider<ViewedProductRepository> repositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ViewedProductCheckInteractor_Factory(repositoryProvider, abConfigProvider);
  }

  public static ViewedProductCheckInteractor newInstance(ViewedProductRepository repository,
      AbConfigProvider abConfigProvider) {
    return new ViewedProductCheckInteractor(repository, abConfigProvider);
  }
}
