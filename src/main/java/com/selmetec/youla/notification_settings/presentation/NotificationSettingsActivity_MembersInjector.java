/*
 * Fills the injectable fields of NotificationSettingsActivity from eight providers. injectMembers
 * first hands four dependencies to the base activity's injector: three are wrapped in
 * DoubleCheck.lazy so they are resolved only when first used, and the fragment injector is
 * resolved at once. It then assigns the activity's own router, schedulers factory, view model
 * factory and executors. The static inject methods write straight to fields on the activity, so
 * those fields must stay reachable from this package, and create() is the only way to get an
 * injector because the constructor is private.
 */
package com.selmetec.youla.notification_settings.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  /**
   * Each provider is held unresolved; nothing is fetched until injectMembers runs, so one injector
   * can serve several activity instances, and every call pulls from the providers again.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The factory is typed to NotificationSettingsViewModel, so the activity receives a factory for
   * that one view model class only.
   */
  private final Provider<ViewModelFactory<NotificationSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private NotificationSettingsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AppRouter> appRouterProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<NotificationSettingsViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.appRouterProvider = appRouterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    // Base activity members are injected before the activity's own fields; the media picker,
    // activity tracker and overlay get a Lazy from DoubleCheck.lazy, which calls the provider on
    // the first get() and returns that same object afterward.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment injector is resolved eagerly with get(), unlike the three lazy members around
    // it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are set with plain get() calls, so these four objects exist as
    // soon as injection finishes.
    injectAppRouter(instance, appRouterProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * Sole entry point for building the injector; the parameter order mirrors the private
   * constructor and the field list.
   */
  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AppRouter> appRouterProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<NotificationSettingsViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new NotificationSettingsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, appRouterProvider, schedulersFactoryProvider, viewModelFactoryProvider, executorsProvider);
  }

  /**
   * Each static inject method assigns exactly one field and can be called on its own, for example
   * to set a different router in a test without running the full injectMembers sequence.
   */
  @InjectedFieldSignature("com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity.appRouter")
  public static void injectAppRouter(NotificationSettingsActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity.schedulersFactory")
  public static void injectSchedulersFactory(NotificationSettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(NotificationSettingsActivity instance,
      ViewModelFactory<NotificationSettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity.executors")
  public static void injectExecutors(NotificationSettingsActivity instance, YExecutors executors) {
    instance.executors = executors;
  }
}
