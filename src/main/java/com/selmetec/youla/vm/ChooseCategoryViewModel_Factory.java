/*
 * Builds ChooseCategoryViewModel instances for dependency injection. The factory keeps one
 * Provider for each constructor argument. Each get() call asks every provider for a value and
 * hands the values to newInstance in constructor order. create only stores providers, so no
 * dependency is looked up until get() runs. newInstance also serves callers that already hold the
 * resolved objects.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics;
import com.selmetec.youla.interactor.category.TopCategoryInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseCategoryViewModel_Factory implements Factory<ChooseCategoryViewModel> {
  /**
   * Providers are held rather than values, so each get() resolves the dependencies at the moment
   * the view model is built.
   */
  private final Provider<TopCategoryInteractor> topCategoryInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PublishProductAnalytics> publishProductAnalyticsProvider;

  public ChooseCategoryViewModel_Factory(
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

  /**
   * Each call constructs a new view model. Whether the five dependencies are shared between calls
   * or freshly made depends only on what each Provider returns.
   */
  @Override
  public ChooseCategoryViewModel get() {
    return newInstance(
        topCategoryInteractorProvider.get(),
        abConfigProvider.get(),
        currentUserInfoProvider.get(),
        schedulersFactoryProvider.get(),
        publishProductAnalyticsProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it stores the five providers without calling any of
   * them, so wiring the factory triggers no dependency creation.
   */
  public static ChooseCategoryViewModel_Factory create(
      Provider<TopCategoryInteractor> topCategoryInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishProductAnalytics> publishProductAnalyticsProvider) {
    return new ChooseCategoryViewModel_Factory(
        topCategoryInteractorProvider,
        abConfigProvider,
        currentUserInfoProvider,
        schedulersFactoryProvider,
        publishProductAnalyticsProvider);
  }

  /**
   * Used both by get() and by callers that already hold the resolved dependencies, so both paths
   * build the view model the same way. It does no checking of its own and passes each argument
   * straight to the constructor.
   */
  public static ChooseCategoryViewModel newInstance(
      TopCategoryInteractor topCategoryInteractor,
      AbConfigProvider abConfigProvider,
      CurrentUserInfoProvider currentUserInfoProvider,
      SchedulersFactory schedulersFactory,
      PublishProductAnalytics publishProductAnalytics) {
    return new ChooseCategoryViewModel(
        topCategoryInteractor,
        abConfigProvider,
        currentUserInfoProvider,
        schedulersFactory,
        publishProductAnalytics);
  }
}
