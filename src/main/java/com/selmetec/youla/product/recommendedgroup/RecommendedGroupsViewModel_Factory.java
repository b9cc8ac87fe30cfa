/*
 * Supplies RecommendedGroupsViewModel objects to Dagger from five providers: A/B config, current
 * user info, the recommended groups repository, the Rx schedulers factory and
 * RecommendedGroupsAnalytics. The constructor only stores the providers. Nothing is resolved until
 * get(), which pulls one value from each provider and forwards the five values in a fixed order to
 * newInstance and on to the view model constructor. create builds the same factory from providers,
 * and newInstance serves callers that already hold the resolved dependencies.
 */
package com.selmetec.youla.product.recommendedgroup;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.recommendedgroup.data.RecommendedGroupsRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedGroupsViewModel_Factory implements Factory<RecommendedGroupsViewModel> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<RecommendedGroupsRepository> recommendedGroupsRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This dependency can itself be supplied by RecommendedGroupsAnalytics_Factory, because a Dagger
   * Factory is also a Provider.
   */
  private final Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider;

  /**
   * Only storing the providers, without calling get() on them, keeps construction of the factory
   * cheap and defers any work the dependencies do until a view model is actually requested.
   */
  public RecommendedGroupsViewModel_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RecommendedGroupsRepository> recommendedGroupsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider) {
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.recommendedGroupsRepositoryProvider = recommendedGroupsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.recommendedGroupsAnalyticsProvider = recommendedGroupsAnalyticsProvider;
  }

  @Override
  public RecommendedGroupsViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order on
    // every call. No view model is cached here: each call yields a separate instance with freshly
    // resolved dependencies.
    return newInstance(abConfigProvider.get(), currentUserInfoProvider.get(), recommendedGroupsRepositoryProvider.get(), schedulersFactoryProvider.get(), recommendedGroupsAnalyticsProvider.get());
  }

  public static RecommendedGroupsViewModel_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RecommendedGroupsRepository> recommendedGroupsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider) {
    // The argument order must match the constructor's parameter order. The parameters of the two
    // provider types are distinct, so a swap would fail to compile rather than silently miswire.
    return new RecommendedGroupsViewModel_Factory(abConfigProvider, currentUserInfoProvider, recommendedGroupsRepositoryProvider, schedulersFactoryProvider, recommendedGroupsAnalyticsProvider);
  }

  public static RecommendedGroupsViewModel newInstance(AbConfigProvider abConfigProvider,
      CurrentUserInfoProvider currentUserInfoProvider,
      RecommendedGroupsRepository recommendedGroupsRepository,
      SchedulersFactory schedulersFactory, RecommendedGroupsAnalytics recommendedGroupsAnalytics) {
    // The five arguments go to the view model constructor in the same order, and nothing is
    // checked or converted along the way.
    return new RecommendedGroupsViewModel(abConfigProvider, currentUserInfoProvider, recommendedGroupsRepository, schedulersFactory, recommendedGroupsAnalytics);
  }
}
