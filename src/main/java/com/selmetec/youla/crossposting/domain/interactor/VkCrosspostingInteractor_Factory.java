/*
 * Builds VkCrosspostingInteractor for Dagger from three dependencies: the crossposting repository,
 * the mapper and a ResourceProvider. Each get resolves all three and constructs a new interactor,
 * and the empty ScopeMetadata marks the binding as unscoped, so each request gets a fresh
 * instance.
 */
package com.selmetec.youla.crossposting.domain.interactor;

import com.selmetec.youla.crossposting.data.repository.VkCrosspostingRepository;
import com.selmetec.youla.crossposting.domain.mappers.VkCrosspostingMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkCrosspostingInteractor_Factory implements Factory<VkCrosspostingInteractor> {
  /**
   * Providers are kept unresolved, so dependencies are looked up only when get runs and not when
   * the factory is created.
   */
  private final Provider<VkCrosspostingRepository> repositoryProvider;

  private final Provider<VkCrosspostingMapper> mapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private VkCrosspostingInteractor_Factory(Provider<VkCrosspostingRepository> repositoryProvider,
      Provider<VkCrosspostingMapper> mapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VkCrosspostingInteractor get() {
    // Arguments are resolved left to right in constructor order, starting with the repository
    // provider.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), resourceProvider.get());
  }

  public static VkCrosspostingInteractor_Factory create(
      Provider<VkCrosspostingRepository> repositoryProvider,
      Provider<VkCrosspostingMapper> mapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new VkCrosspostingInteractor_Factory(repositoryProvider, mapperProvider, resourceProvider);
  }

  /**
   * Takes already-resolved values, so component code can build the interactor without any
   * providers.
   */
  public static VkCrosspostingInteractor newInstance(VkCrosspostingRepository repository,
      VkCrosspostingMapper mapper, ResourceProvider resourceProvider) {
    return new VkCrosspostingInteractor(repository, mapper, resourceProvider);
  }
}
