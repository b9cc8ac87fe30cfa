/*
 * Supplies RecommendedGroupsViewModel instances to Dagger. create stores five providers through
 * the private constructor. get resolves them in a fixed order (A/B config, current user info,
 * repository, schedulers, analytics) and passes the results to newInstance, which calls the view
 * model constructor with the same argument order. newInstance can also be called with ready
 * objects, which skips the providers entirely.
 */
package com.selmetec.youla.features.product.details.presentation.recommendedgroup;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.recommendedgroup.data.RecommendedGroupsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedGroupsViewModel_Factory implements Factory<RecommendedGroupsViewModel> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<RecommendedGroupsRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Yields the RecommendedGroupsAnalytics wrapper built by RecommendedGroupsAnalytics_Factory, not
   * a raw AnalyticsTracker, so the view model reaches the tracker only through that wrapper.
   */
  private final Provider<RecommendedGroupsAnalytics> analyticsProvider;

  private RecommendedGroupsViewModel_Factory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RecommendedGroupsRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RecommendedGroupsAnalytics> analyticsProvider) {
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecommendedGroupsViewModel get() {
    // Every call resolves all five providers afresh, left to right, before construction starts; if
    // any provider throws, no view model is created and later providers are not queried.
    return newInstance(abConfigProvider.get(), currentUserInfoProvider.get(), repositoryProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Public entry point in place of the private constructor; it only stores the providers and
   * resolves none of them until get is called.
   */
  public static RecommendedGroupsViewModel_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RecommendedGroupsRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RecommendedGroupsAnalytics> analyticsProvider) {
    return new RecommendedGroupsViewModel_Factory(abConfigProvider, currentUserInfoProvider, repositoryProvider, schedulersFactoryProvider, analyticsProvider);
  }

  /**
   * Argument order must match the view model constructor exactly, because get relies on this
   * method to forward its five resolved values unchanged.
   */
  public static RecommendedGroupsViewModel newInstance(AbConfigProvider abConfigProvider,
      CurrentUserInfoProvider currentUserInfoProvider, RecommendedGroupsRepository repository,
      SchedulersFactory schedulersFactory, RecommendedGroupsAnalytics analytics) {
    return new RecommendedGroupsViewModel(abConfigProvider, currentUserInfoProvider, repository, schedulersFactory, analytics);
  }
}
