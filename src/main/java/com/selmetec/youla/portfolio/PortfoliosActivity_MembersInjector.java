/*
 * Fills the injectable fields of a PortfoliosActivity from seven providers. injectMembers first
 * passes four values to the base activity's injector: the media picker delegate, the activity
 * tracker and the recommendation overlay as lazy holders, and the fragment dispatcher resolved at
 * once. It then writes the router, the portfolio list view model factory and the schedulers
 * factory into the activity's own fields. create only stores the providers, so nothing is resolved
 * until injectMembers runs, and each injectMembers call resolves the eager providers again.
 */
package com.selmetec.youla.portfolio;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.portfolio.domain.router.PortfoliosRouter;
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListViewModel;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PortfoliosActivity_MembersInjector implements MembersInjector<PortfoliosActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Resolved eagerly, unlike the other three base-activity values, so the fragment dispatcher is
   * in place as soon as injection finishes.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<PortfoliosRouter> portfoliosRouterProvider;

  private final Provider<ViewModelFactory<PortfolioListViewModel>> portfoliosViewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private PortfoliosActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PortfoliosRouter> portfoliosRouterProvider,
      Provider<ViewModelFactory<PortfolioListViewModel>> portfoliosViewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.portfoliosRouterProvider = portfoliosRouterProvider;
    this.portfoliosViewModelFactoryProvider = portfoliosViewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<PortfoliosActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PortfoliosRouter> portfoliosRouterProvider,
      Provider<ViewModelFactory<PortfolioListViewModel>> portfoliosViewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PortfoliosActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, portfoliosRouterProvider, portfoliosViewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(PortfoliosActivity instance) {
    // Base activity members go first. Each DoubleCheck.lazy wrapper is built anew per injection,
    // so its provider is called only when that field is first read, and the result is kept for
    // this activity.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // The tracker is also passed as a lazy holder, so the base activity's field holds a Lazy
    // rather than the tracker itself.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Subclass fields are assigned after the base ones. Each provider here is called once per
    // injection, and its result is stored without a null check.
    injectRouter(instance, portfoliosRouterProvider.get());
    injectPortfoliosViewModelFactory(instance, portfoliosViewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Public and static so that other injectors can set this field. The direct assignment needs the
   * field to be visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.portfolio.PortfoliosActivity.router")
  public static void injectRouter(PortfoliosActivity instance, PortfoliosRouter router) {
    instance.router = router;
  }

  /**
   * Stores the factory rather than a view model, so no list view model is built during injection
   * by this method.
   */
  @InjectedFieldSignature("com.selmetec.youla.portfolio.PortfoliosActivity.portfoliosViewModelFactory")
  public static void injectPortfoliosViewModelFactory(PortfoliosActivity instance,
      ViewModelFactory<PortfolioListViewModel> portfoliosViewModelFactory) {
    instance.portfoliosViewModelFactory = portfoliosViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.PortfoliosActivity.schedulersFactory")
  public static void injectSchedulersFactory(PortfoliosActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
