/*
 * Builds a TopCategoryInteractor from a TopCategoryRepository and an A/B config provider, both
 * delivered through Providers. The providers are stored when the factory is created. get resolves
 * the repository first and the A/B config second, and passes both to newInstance, which constructs
 * a new interactor on every call.
 */
package com.selmetec.youla.interactor.category;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.repository.category.TopCategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopCategoryInteractor_Factory implements Factory<TopCategoryInteractor> {
  // Kept unresolved, as is the A/B config provider below, so neither is fetched until an
  // interactor is requested.
  private final Provider<TopCategoryRepository> topCategoryRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public TopCategoryInteractor_Factory(
      Provider<TopCategoryRepository> topCategoryRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.topCategoryRepositoryProvider = topCategoryRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public TopCategoryInteractor get() {
    // If the repository provider throws, the A/B config provider is not called, because Java
    // evaluates arguments left to right.
    return newInstance(topCategoryRepositoryProvider.get(), abConfigProvider.get());
  }

  public static TopCategoryInteractor_Factory create(
      Provider<TopCategoryRepository> topCategoryRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new TopCategoryInteractor_Factory(topCategoryRepositoryProvider, abConfigProvider);
  }

  // Direct construction for callers that already hold both dependencies. The argument order
  // matches the interactor constructor.
  public static TopCategoryInteractor newInstance(TopCategoryRepository topCategoryRepository,
      AbConfigProvider abConfigProvider) {
    return new TopCategoryInteractor(topCategoryRepository, abConfigProvider);
  }
}
