/*
 * Builds TariffPlanInteractor objects around one TariffPlanRepository, taken from a provider each
 * time get() runs.
 */
package com.selmetec.youla.tariff.plans.domain.interactor;

import com.selmetec.youla.tariff.plans.data.repository.TariffPlanRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffPlanInteractor_Factory implements Factory<TariffPlanInteractor> {
  private final Provider<TariffPlanRepository> repositoryProvider;

  private TariffPlanInteractor_Factory(Provider<TariffPlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TariffPlanInteractor get() {
    // Resolves the repository provider on each call, so whether interactors share a repository
    // depends only on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static TariffPlanInteractor_Factory create(
      Provider<TariffPlanRepository> repositoryProvider) {
    return new TariffPlanInteractor_Factory(repositoryProvider);
  }

  public static TariffPlanInteractor newInstance(TariffPlanRepository repository) {
    return new TariffPlanInteractor(repository);
  }
}
