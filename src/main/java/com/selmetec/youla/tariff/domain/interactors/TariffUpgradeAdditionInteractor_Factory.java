/*
 * Builds TariffUpgradeAdditionInteractor objects from a single TariffAdditionRepository provider.
 * This is the only factory among these that passes no Lazy, so the repository is requested every
 * time get() builds an interactor.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffAdditionRepository;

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
public final class TariffUpgradeAdditionInteractor_Factory implements Factory<TariffUpgradeAdditionInteractor> {
  private final Provider<TariffAdditionRepository> tariffAdditionRepository;

  private TariffUpgradeAdditionInteractor_Factory(
      Provider<TariffAdditionRepository> tariffAdditionRepository) {
    this.tariffAdditionRepository = tariffAdditionRepository;
  }

  @Override
  public TariffUpgradeAdditionInteractor get() {
    // Resolved eagerly, so a failure while building the repository surfaces from get() itself. The
    // interactor is constructed only after the repository instance exists.
    return newInstance(tariffAdditionRepository.get());
  }

  public static TariffUpgradeAdditionInteractor_Factory create(
      Provider<TariffAdditionRepository> tariffAdditionRepository) {
    return new TariffUpgradeAdditionInteractor_Factory(tariffAdditionRepository);
  }

  public static TariffUpgradeAdditionInteractor newInstance(
      TariffAdditionRepository tariffAdditionRepository) {
    return new TariffUpgradeAdditionInteractor(tariffAdditionRepository);
  }
}
