/*
 * Fills the injectable fields of an OrderPayActivity. create stores seven providers, and
 * injectMembers passes the first four to BaseActivity_MembersInjector for the inherited fields,
 * then sets userCardRepository, schedulersFactory and appRouter through the static setters. The
 * media picker delegate, activity tracker, tech notice overlay and card repository are wrapped
 * with DoubleCheck.lazy, so each of those providers runs at most once, on first get. The other
 * three are called during injection.
 */
package com.selmetec.youla.features.order.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * Turned into a Lazy at injection, matching the activity's Lazy<UserCardRepository> field, so
   * the repository is resolved only when the activity first calls get.
   */
  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  /**
   * Every Provider parameter has a different type, so passing two in the wrong order to create
   * fails to compile.
   */
  private OrderPayActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> appRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<OrderPayActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> appRouterProvider) {
    return new OrderPayActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, userCardRepositoryProvider, schedulersFactoryProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // Inherited fields are filled before the three OrderPayActivity fields, in the same order
    // OrderActivity_MembersInjector uses.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // DoubleCheck.lazy caches the first value its provider returns, so repeated get calls on the
    // field see the same repository.
    injectUserCardRepository(instance, DoubleCheck.lazy(userCardRepositoryProvider));
    // Resolved eagerly; a throwing provider here stops injection and leaves both this field and
    // appRouter unset.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * The annotation names the field this setter writes. Because the body is a plain assignment, any
   * Lazy can be passed in, not only one from DoubleCheck.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderPayActivity.userCardRepository")
  public static void injectUserCardRepository(OrderPayActivity instance,
      Lazy<UserCardRepository> userCardRepository) {
    instance.userCardRepository = userCardRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderPayActivity.schedulersFactory")
  public static void injectSchedulersFactory(OrderPayActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Sets the router that actionScreen uses when the activity was opened with FROM_ORDER.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderPayActivity.appRouter")
  public static void injectAppRouter(OrderPayActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
