/*
 * Builds TariffPresetInteractor objects whose only dependency, the TariffRepository, arrives as a
 * Lazy. Calling get() here therefore requests nothing from the repository provider.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.data.repository.TariffRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class TariffPresetInteractor_Factory implements Factory<TariffPresetInteractor> {
  private final Provider<TariffRepository> tariffRepository;

  private TariffPresetInteractor_Factory(Provider<TariffRepository> tariffRepository) {
    this.tariffRepository = tariffRepository;
  }

  @Override
  public TariffPresetInteractor get() {
    // Each get() wraps the provider in a new DoubleCheck.lazy. That wrapper calls the provider at
    // most once, on first use, and afterwards returns the same repository for this interactor.
    return newInstance(DoubleCheck.lazy(tariffRepository));
  }

  public static TariffPresetInteractor_Factory create(
      Provider<TariffRepository> tariffRepository) {
    return new TariffPresetInteractor_Factory(tariffRepository);
  }

  public static TariffPresetInteractor newInstance(
      Lazy<TariffRepository> tariffRepository) {
    return new TariffPresetInteractor(tariffRepository);
  }
}
