/*
 * Builds TariffBannerFeatureInteractor around a TariffBannerFeatureRepository obtained from a
 * provider at each get call, so the repository is resolved eagerly when the interactor is made
 * rather than on first use.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffBannerFeatureRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffBannerFeatureInteractor_Factory implements Factory<TariffBannerFeatureInteractor> {
  /**
   * The only input; it is stored at construction and queried solely in get.
   */
  private final Provider<TariffBannerFeatureRepository> tariffBannerFeatureRepositoryProvider;

  private TariffBannerFeatureInteractor_Factory(
      Provider<TariffBannerFeatureRepository> tariffBannerFeatureRepositoryProvider) {
    this.tariffBannerFeatureRepositoryProvider = tariffBannerFeatureRepositoryProvider;
  }

  @Override
  public TariffBannerFeatureInteractor get() {
    // One repository lookup per produced interactor; whether the same repository is reused across
    // calls depends on the provider given to create.
    return newInstance(tariffBannerFeatureRepositoryProvider.get());
  }

  public static TariffBannerFeatureInteractor_Factory create(
      Provider<TariffBannerFeatureRepository> tariffBannerFeatureRepositoryProvider) {
    // Each create call makes a new factory object; no instance holder is used because the factory
    // carries a provider.
    return new TariffBannerFeatureInteractor_Factory(tariffBannerFeatureRepositoryProvider);
  }

  public static TariffBannerFeatureInteractor newInstance(
      TariffBannerFeatureRepository tariffBannerFeatureRepository) {
    // Builds the interactor directly from an already-resolved repository.
    return new TariffBannerFeatureInteractor(tariffBannerFeatureRepository);
  }
}
