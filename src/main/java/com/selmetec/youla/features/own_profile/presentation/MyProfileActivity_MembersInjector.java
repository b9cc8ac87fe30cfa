/*
 * Fills the dependency fields of an already constructed MyProfileActivity from seven providers.
 * create stores the providers. injectMembers first sets four fields declared on the base activity
 * through the base class injector, then the three fields of MyProfileActivity itself through the
 * static inject methods below. Three of the base fields receive lazy wrappers, so their objects
 * are built only on first use, while the fragments injector and the activity's own dependencies
 * are resolved at once.
 */
package com.selmetec.youla.features.own_profile.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.counter.presentation.CountersVm;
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
public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Supplies the value for the base activity's dispatchingFragmentsInjector field. Unlike the
   * other three base class dependencies, it is resolved eagerly.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider;

  /**
   * Keeps the seven providers without resolving any of them; all injection work happens only in
   * injectMembers.
   */
  private MyProfileActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.countersVmFactoryProvider = countersVmFactoryProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider) {
    return new MyProfileActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, appAlertManagerProvider, schedulersFactoryProvider, countersVmFactoryProvider);
  }

  /**
   * Writes the field by direct assignment, which needs a non-private field in MyProfileActivity.
   * Calling it again overwrites the previous manager, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProfileActivity.appAlertManager")
  public static void injectAppAlertManager(MyProfileActivity instance,
      AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }

  /**
   * Stores the factory through which the activity obtains its CountersVm.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProfileActivity.countersVmFactory")
  public static void injectCountersVmFactory(MyProfileActivity instance,
      ViewModelFactory<CountersVm> countersVmFactory) {
    instance.countersVmFactory = countersVmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProfileActivity.schedulersFactory")
  public static void injectSchedulersFactory(MyProfileActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Each call makes four eager get() calls (fragments injector, alert manager, schedulers factory,
   * counters ViewModel factory) and creates three lazy wrappers (media picker delegate, activity
   * tracker, tech notice overlay), which covers all seven providers. Base class fields are set
   * before the activity's own, and a provider that throws leaves every field after it unset.
   */
  @Override
  public void injectMembers(MyProfileActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Tracker and overlay are wrapped lazily as well, so neither is built during injection. The
    // base activity obtains each one through get() on the lazy value, which resolves it once and
    // then reuses it.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields follow, resolved eagerly in the order alert manager, schedulers
    // factory, counters factory.
    injectAppAlertManager(instance, appAlertManagerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectCountersVmFactory(instance, countersVmFactoryProvider.get());
  }
}
