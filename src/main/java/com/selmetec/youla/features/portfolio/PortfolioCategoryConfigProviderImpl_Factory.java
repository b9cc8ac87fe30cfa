/*
 * Builds PortfolioCategoryConfigProviderImpl for dependency injection. create wraps a Provider of
 * CategoryConfigRepository, and each get call takes a repository from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.selmetec.youla.features.portfolio;

import com.selmetec.youla.categories.api.data.CategoryConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioCategoryConfigProviderImpl_Factory implements Factory<PortfolioCategoryConfigProviderImpl> {
  /**
   * Kept as a Provider rather than a resolved repository, so the repository is looked up on each
   * get call and not when the factory is built.
   */
  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  private PortfolioCategoryConfigProviderImpl_Factory(
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider) {
    this.categoryConfigRepositoryProvider = categoryConfigRepositoryProvider;
  }

  @Override
  public PortfolioCategoryConfigProviderImpl get() {
    return newInstance(categoryConfigRepositoryProvider.get());
  }

  public static PortfolioCategoryConfigProviderImpl_Factory create(
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider) {
    return new PortfolioCategoryConfigProviderImpl_Factory(categoryConfigRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the instance without going
   * through a Provider.
   */
  public static PortfolioCategoryConfigProviderImpl newInstance(
      CategoryConfigRepository categoryConfigRepository) {
    return new PortfolioCategoryConfigProviderImpl(categoryConfigRepository);
  }
}
