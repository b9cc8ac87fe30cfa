/*
 * Builds TariffFeatureInteractor from a TariffFeatureRepository and a
 * TariffFeatureDataListToHashMapper, both pulled from their providers each time get runs, so every
 * produced interactor receives whatever instances those providers return at that moment.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffFeatureRepository;
import com.selmetec.youla.tariff.domain.mappers.TariffFeatureDataListToHashMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffFeatureInteractor_Factory implements Factory<TariffFeatureInteractor> {
  /**
   * Queried only inside get; holding the provider lets resolution wait until an interactor is
   * actually requested.
   */
  private final Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider;

  /**
   * Supplies the mapper that is resolved alongside the repository on each build.
   */
  private final Provider<TariffFeatureDataListToHashMapper> tariffFeatureDataListToHashMapperProvider;

  private TariffFeatureInteractor_Factory(
      Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider,
      Provider<TariffFeatureDataListToHashMapper> tariffFeatureDataListToHashMapperProvider) {
    this.tariffFeatureRepositoryProvider = tariffFeatureRepositoryProvider;
    this.tariffFeatureDataListToHashMapperProvider = tariffFeatureDataListToHashMapperProvider;
  }

  @Override
  public TariffFeatureInteractor get() {
    // Repository first, then mapper, matching the constructor's parameter order; both are resolved
    // eagerly, so a failing provider fails the build rather than a later use.
    return newInstance(tariffFeatureRepositoryProvider.get(), tariffFeatureDataListToHashMapperProvider.get());
  }

  public static TariffFeatureInteractor_Factory create(
      Provider<TariffFeatureRepository> tariffFeatureRepositoryProvider,
      Provider<TariffFeatureDataListToHashMapper> tariffFeatureDataListToHashMapperProvider) {
    // Wraps the two providers in a new factory object; unlike the no-input factories, there is no
    // shared instance.
    return new TariffFeatureInteractor_Factory(tariffFeatureRepositoryProvider, tariffFeatureDataListToHashMapperProvider);
  }

  public static TariffFeatureInteractor newInstance(
      TariffFeatureRepository tariffFeatureRepository,
      TariffFeatureDataListToHashMapper tariffFeatureDataListToHashMapper) {
    // Builds the interactor directly from already-resolved collaborators, skipping the providers.
    return new TariffFeatureInteractor(tariffFeatureRepository, tariffFeatureDataListToHashMapper);
  }
}
