/*
 * Builds ChooseCategoryViewModel instances from five providers. get resolves all five dependencies
 * on every call and passes them to newInstance in constructor order, so each call returns a new
 * view model and nothing is cached here. create wraps the providers into a factory, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.selmetec.youla.categories.impl.internal.presentation.choose;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.TopCategoryInteractor;
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata carries no scope, which matches get creating a fresh instance on every call.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ChooseCategoryViewModel_Factory implements Factory<ChooseCategoryViewModel> {
  private final Provider<TopCategoryInteractor> topCategoryInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PublishProductAnalytics> publishProductAnalyticsProvider;

  private ChooseCategoryViewModel_Factory(
      Provider<TopCategoryInteractor> topCategoryInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishProductAnalytics> publishProductAnalyticsProvider) {
    this.topCategoryInteractorProvider = topCategoryInteractorProvider;
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.publishProductAnalyticsProvider = publishProductAnalyticsProvider;
  }

  @Override
  public ChooseCategoryViewModel get() {
    // The argument order must match newInstance's parameters, which forward in the same order to
    // the view model constructor. A swap between two parameters of the same type would still
    // compile.
    return newInstance(topCategoryInteractorProvider.get(), abConfigProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get(), publishProductAnalyticsProvider.get());
  }

  /**
   * This only stores the providers. No dependency is resolved until get is called.
   */
  public static ChooseCategoryViewModel_Factory create(
      Provider<TopCategoryInteractor> topCategoryInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishProductAnalytics> publishProductAnalyticsProvider) {
    return new ChooseCategoryViewModel_Factory(topCategoryInteractorProvider, abConfigProvider, currentUserInfoProvider, schedulersFactoryProvider, publishProductAnalyticsProvider);
  }

  /**
   * Calls the constructor directly, bypassing the providers. get uses it, and other callers can
   * supply dependencies they already hold.
   */
  public static ChooseCategoryViewModel newInstance(TopCategoryInteractor topCategoryInteractor,
      AbConfigProvider abConfigProvider, CurrentUserInfoProvider currentUserInfoProvider,
      SchedulersFactory schedulersFactory, PublishProductAnalytics publishProductAnalytics) {
    return new ChooseCategoryViewModel(topCategoryInteractor, abConfigProvider, currentUserInfoProvider, schedulersFactory, publishProductAnalytics);
  }
}
