/*
 * Supplies VkSoftMigrationInteractorImpl objects to Dagger from four dependencies: a
 * VkSoftMigrationApi, an AbConfigProvider, a VkSoftMigrationShowingCountRepository and a
 * ResourceProvider. VkSoftMigrationApi_Factory and VkSoftMigrationShowingCountRepository_Factory
 * implement Factory for the first and third, so they can be passed to create. get resolves all
 * four in constructor order and delegates to newInstance. Its result can feed
 * CompositeInfoBlockInteractorImpl_Factory alongside the general info block interactor.
 */
package com.selmetec.youla.infoblock.impl.internal.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.infoblock.impl.internal.data.VkSoftMigrationApi;
import com.selmetec.youla.infoblock.impl.internal.data.VkSoftMigrationShowingCountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkSoftMigrationInteractorImpl_Factory implements Factory<VkSoftMigrationInteractorImpl> {
  private final Provider<VkSoftMigrationApi> vkSoftMigrationApiProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * When backed by VkSoftMigrationShowingCountRepository_Factory, this yields a new repository per
   * lookup, each built from the default-qualified preferences and Gson.
   */
  private final Provider<VkSoftMigrationShowingCountRepository> showingCountRepositoryProvider;

  /**
   * Only this interactor factory takes a ResourceProvider; the general info block interactor's
   * factory has no such dependency.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private VkSoftMigrationInteractorImpl_Factory(
      Provider<VkSoftMigrationApi> vkSoftMigrationApiProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<VkSoftMigrationShowingCountRepository> showingCountRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.vkSoftMigrationApiProvider = vkSoftMigrationApiProvider;
    this.abConfigProvider = abConfigProvider;
    this.showingCountRepositoryProvider = showingCountRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VkSoftMigrationInteractorImpl get() {
    return newInstance(vkSoftMigrationApiProvider.get(), abConfigProvider.get(), showingCountRepositoryProvider.get(), resourceProvider.get());
  }

  public static VkSoftMigrationInteractorImpl_Factory create(
      Provider<VkSoftMigrationApi> vkSoftMigrationApiProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<VkSoftMigrationShowingCountRepository> showingCountRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new VkSoftMigrationInteractorImpl_Factory(vkSoftMigrationApiProvider, abConfigProvider, showingCountRepositoryProvider, resourceProvider);
  }

  /**
   * Callers that already hold all four dependencies can use this directly; get also routes through
   * it, so the constructor call lives only here.
   */
  public static VkSoftMigrationInteractorImpl newInstance(VkSoftMigrationApi vkSoftMigrationApi,
      AbConfigProvider abConfigProvider,
      VkSoftMigrationShowingCountRepository showingCountRepository,
      ResourceProvider resourceProvider) {
    return new VkSoftMigrationInteractorImpl(vkSoftMigrationApi, abConfigProvider, showingCountRepository, resourceProvider);
  }
}
