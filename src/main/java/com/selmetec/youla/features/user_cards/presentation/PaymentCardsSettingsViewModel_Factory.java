/*
 * Builds PaymentCardsSettingsViewModel instances for Dagger, holding one Provider for each of the
 * six constructor dependencies. create() only stores the providers. Each get() asks every provider
 * for a value and passes them to newInstance(), which calls the constructor in the same argument
 * order. The factory caches nothing, so each get() returns a new view model, and whether two view
 * models share a dependency depends only on what each provider returns.
 */
package com.selmetec.youla.features.user_cards.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.features.user_cards.domain.CardAnalytics;
import com.selmetec.youla.network.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentCardsSettingsViewModel_Factory implements Factory<PaymentCardsSettingsViewModel> {
  private final Provider<CardAnalytics> analytics;

  private final Provider<YExecutors> executors;

  private final Provider<UserCardRepository> repository;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<PaymentCardsDataFabric> dataFabric;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private PaymentCardsSettingsViewModel_Factory(Provider<CardAnalytics> analytics,
      Provider<YExecutors> executors, Provider<UserCardRepository> repository,
      Provider<SchedulersFactory> schedulersFactory, Provider<PaymentCardsDataFabric> dataFabric,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.analytics = analytics;
    this.executors = executors;
    this.repository = repository;
    this.schedulersFactory = schedulersFactory;
    this.dataFabric = dataFabric;
    this.apiUrlProvider = apiUrlProvider;
  }

  /**
   * Resolves each provider exactly once per call, in constructor-parameter order. A provider that
   * creates new objects therefore gives every view model its own dependency.
   */
  @Override
  public PaymentCardsSettingsViewModel get() {
    return newInstance(
        analytics.get(),
        executors.get(),
        repository.get(),
        schedulersFactory.get(),
        dataFabric.get(),
        apiUrlProvider.get());
  }

  /**
   * Nothing is resolved here; providers are first called when get() runs.
   */
  public static PaymentCardsSettingsViewModel_Factory create(
      Provider<CardAnalytics> analytics,
      Provider<YExecutors> executors,
      Provider<UserCardRepository> repository,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<PaymentCardsDataFabric> dataFabric,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new PaymentCardsSettingsViewModel_Factory(
        analytics, executors, repository, schedulersFactory, dataFabric, apiUrlProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * The argument order must match the constructor's parameter order.
   */
  public static PaymentCardsSettingsViewModel newInstance(CardAnalytics analytics,
      YExecutors executors, UserCardRepository repository, SchedulersFactory factory,
      PaymentCardsDataFabric fabric, ApiUrlProvider provider) {
    return new PaymentCardsSettingsViewModel(analytics, executors, repository, factory, fabric, provider);
  }
}
