/*
 * Builds TariffInitInteractor objects from two providers. The current-user info is resolved as
 * soon as get() runs. The TariffRepository provider is wrapped in a memoizing Lazy, so the
 * repository is first requested only when the interactor uses it. create() just stores both
 * providers, and newInstance() is the one call into the interactor constructor.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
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
public final class TariffInitInteractor_Factory implements Factory<TariffInitInteractor> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<TariffRepository> tariffRepository;

  private TariffInitInteractor_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<TariffRepository> tariffRepository) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.tariffRepository = tariffRepository;
  }

  @Override
  public TariffInitInteractor get() {
    // A new Lazy is made on every get(), so each interactor keeps its own cached repository. A
    // failure while building the repository therefore appears at first use rather than here.
    return newInstance(currentUserInfoProvider.get(), DoubleCheck.lazy(tariffRepository));
  }

  public static TariffInitInteractor_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<TariffRepository> tariffRepository) {
    return new TariffInitInteractor_Factory(currentUserInfoProvider, tariffRepository);
  }

  public static TariffInitInteractor newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      Lazy<TariffRepository> tariffRepository) {
    return new TariffInitInteractor(currentUserInfoProvider, tariffRepository);
  }
}
