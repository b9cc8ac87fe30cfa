/*
 * Creates PortfolioCategoryConfigProviderImpl objects for Dagger, each backed by the
 * CategoryConfigRepository that the stored Provider returns at the moment get is called.
 */
package com.selmetec.youla.portfolio;

import com.selmetec.youla.categories.api.data.CategoryConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioCategoryConfigProviderImpl_Factory implements Factory<PortfolioCategoryConfigProviderImpl> {
  /**
   * Kept unresolved so the repository is not obtained until an instance is requested.
   */
  private final Provider<CategoryConfigRepository> repositoryProvider;

  public PortfolioCategoryConfigProviderImpl_Factory(
      Provider<CategoryConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PortfolioCategoryConfigProviderImpl get() {
    // Every call yields a new object; whether they share a repository follows from the provider,
    // not from this factory.
    return newInstance(repositoryProvider.get());
  }

  public static PortfolioCategoryConfigProviderImpl_Factory create(
      Provider<CategoryConfigRepository> repositoryProvider) {
    return new PortfolioCategoryConfigProviderImpl_Factory(repositoryProvider);
  }

  public static PortfolioCategoryConfigProviderImpl newInstance(
      CategoryConfigRepository repository) {
    return new PortfolioCategoryConfigProviderImpl(repository);
  }
}
