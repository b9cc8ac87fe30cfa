/*
 * Creates PaymentCardsSettingsViewModel instances for dependency injection. The factory keeps four
 * providers, for card analytics, executors, the card repository and the PaymentCardsDataFabric.
 * get() asks each one for a value at call time and hands all four to newInstance, which calls the
 * constructor. create() and the public constructor build the same factory, and newInstance lets a
 * caller that already holds the dependencies skip the providers.
 */
package com.selmetec.youla.activities.cards;

import com.selmetec.youla.analitycs.CardAnalytics;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCardsSettingsViewModel_Factory implements Factory<PaymentCardsSettingsViewModel> {
  private final Provider<CardAnalytics> cardAnalyticsProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<UserCardRepository> cardRepositoryProvider;

  private final Provider<PaymentCardsDataFabric> paymentCardsFabricProvider;

  public PaymentCardsSettingsViewModel_Factory(Provider<CardAnalytics> cardAnalyticsProvider,
      Provider<YExecutors> executorsProvider,
      Provider<UserCardRepository> cardRepositoryProvider,
      Provider<PaymentCardsDataFabric> paymentCardsFabricProvider) {
    // Providers are only stored here, not called, so no dependency is built until get() runs.
    this.cardAnalyticsProvider = cardAnalyticsProvider;
    this.executorsProvider = executorsProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.paymentCardsFabricProvider = paymentCardsFabricProvider;
  }

  @Override
  public PaymentCardsSettingsViewModel get() {
    // Every call builds a new view model; whether the dependencies are new or shared is up to how
    // each provider is bound.
    return newInstance(cardAnalyticsProvider.get(), executorsProvider.get(), cardRepositoryProvider.get(), paymentCardsFabricProvider.get());
  }

  public static PaymentCardsSettingsViewModel_Factory create(
      Provider<CardAnalytics> cardAnalyticsProvider, Provider<YExecutors> executorsProvider,
      Provider<UserCardRepository> cardRepositoryProvider,
      Provider<PaymentCardsDataFabric> paymentCardsFabricProvider) {
    return new PaymentCardsSettingsViewModel_Factory(cardAnalyticsProvider, executorsProvider, cardRepositoryProvider, paymentCardsFabricProvider);
  }

  /**
   * Parameter order must match the view model constructor: analytics, executors, repository, then
   * the data fabric.
   */
  public static PaymentCardsSettingsViewModel newInstance(CardAnalytics cardAnalytics,
      YExecutors executors, UserCardRepository cardRepository,
      PaymentCardsDataFabric paymentCardsFabric) {
    return new PaymentCardsSettingsViewModel(cardAnalytics, executors, cardRepository, paymentCardsFabric);
  }
}
