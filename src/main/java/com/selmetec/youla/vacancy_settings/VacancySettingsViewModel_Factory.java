/*
 * Creates VacancySettingsViewModel objects for Dagger from five dependencies: the vacancy settings
 * repository, a text repository, a schedulers factory, an adapter item factory and the analytics
 * object. The constructor and create only store the providers. get resolves all five in parameter
 * order and hands them to newInstance, which calls the view model constructor. No dependency is
 * built until a view model is requested.
 */
package com.selmetec.youla.vacancy_settings;

import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vacancy_settings.domain.VacancySettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VacancySettingsViewModel_Factory implements Factory<VacancySettingsViewModel> {
  private final Provider<VacancySettingsRepository> repositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<VacancySettingsAnalytics> analyticsProvider;

  /**
   * Providers are stored without checks, so a null one fails only when get dereferences it.
   */
  public VacancySettingsViewModel_Factory(Provider<VacancySettingsRepository> repositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<VacancySettingsAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VacancySettingsViewModel get() {
    // Each call resolves every provider again and constructs a new view model. Whether
    // dependencies are shared depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), textRepositoryProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), analyticsProvider.get());
  }

  public static VacancySettingsViewModel_Factory create(
      Provider<VacancySettingsRepository> repositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<VacancySettingsAnalytics> analyticsProvider) {
    return new VacancySettingsViewModel_Factory(repositoryProvider, textRepositoryProvider, schedulersFactoryProvider, adapterItemFactoryProvider, analyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a view model without any
   * provider. The argument order matches the constructor call below.
   */
  public static VacancySettingsViewModel newInstance(VacancySettingsRepository repository,
      TextRepository textRepository, SchedulersFactory schedulersFactory,
      YAdapterItemFactory adapterItemFactory, VacancySettingsAnalytics analytics) {
    return new VacancySettingsViewModel(repository, textRepository, schedulersFactory, adapterItemFactory, analytics);
  }
}
