/*
 * Builds CreditCardsViewModel objects from a schedulers factory, a user card repository and
 * SafePay analytics. get() resolves the schedulers factory and the analytics right away. It wraps
 * the repository provider in a Dagger Lazy, so the repository is only obtained when the view model
 * first asks for it. newInstance() mirrors this by taking a Lazy<UserCardRepository> rather than a
 * repository.
 */
package com.selmetec.youla.features.user_cards.presentation;

import com.selmetec.youla.analytics.SafePayAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditCardsViewModel_Factory implements Factory<CreditCardsViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<SafePayAnalytics> safePayAnalyticsProvider;

  private CreditCardsViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.safePayAnalyticsProvider = safePayAnalyticsProvider;
  }

  @Override
  public CreditCardsViewModel get() {
    // DoubleCheck.lazy calls the repository provider at most once and caches the result, so
    // repeated use inside one view model sees the same repository. Each get() makes a fresh Lazy,
    // so separate view models do not share that cache.
    return new CreditCardsViewModel(schedulersFactoryProvider.get(), DoubleCheck.lazy(userCardRepositoryProvider), safePayAnalyticsProvider.get());
  }

  public static CreditCardsViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider) {
    return new CreditCardsViewModel_Factory(schedulersFactoryProvider, userCardRepositoryProvider, safePayAnalyticsProvider);
  }

  public static CreditCardsViewModel newInstance(SchedulersFactory schedulersFactory,
      Lazy<UserCardRepository> userCardRepository, SafePayAnalytics safePayAnalytics) {
    return new CreditCardsViewModel(schedulersFactory, userCardRepository, safePayAnalytics);
  }
}
