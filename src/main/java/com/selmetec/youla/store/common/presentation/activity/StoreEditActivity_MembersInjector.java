/*
 * Fills the injected fields of StoreEditActivity with its own set of fields: an edit router, a
 * store update notifier and a schedulers factory. create stores seven providers. injectMembers
 * first sets the four inherited fields through BaseActivity_MembersInjector: three as
 * DoubleCheck-backed lazy handles and the fragment injector as a resolved value. It then assigns
 * the three own fields with values resolved at injection time. Each static inject method assigns
 * one field and does nothing else.
 */
package com.selmetec.youla.store.common.presentation.activity;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.domain.router.StoreEditRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditActivity_MembersInjector implements MembersInjector<StoreEditActivity> {
  /**
   * Lazy-wrapped in injectMembers, so its value is produced only when the activity first asks for
   * the delegate.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  /**
   * Provides StoreEditRouter, a different type from the StoreRouter that StoreActivity receives.
   */
  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<StoreUpdateNotifier> storeUpdateNotifierProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private; create is the only way to build this injector, and building it calls none of the
   * providers.
   */
  private StoreEditActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<StoreUpdateNotifier> storeUpdateNotifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.routerProvider = routerProvider;
    this.storeUpdateNotifierProvider = storeUpdateNotifierProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public void injectMembers(StoreEditActivity instance) {
    // Each DoubleCheck.lazy call builds a new Lazy. One injectMembers call therefore gives this
    // activity instance its own caching handle per lazy dependency, while the underlying value
    // depends on the provider's own scoping.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // The activity's own fields are resolved eagerly here. If any provider throws, injection stops
    // before the later fields are set.
    injectRouter(instance, routerProvider.get());
    injectStoreUpdateNotifier(instance, storeUpdateNotifierProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  public static MembersInjector<StoreEditActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<StoreUpdateNotifier> storeUpdateNotifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StoreEditActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, routerProvider, storeUpdateNotifierProvider, schedulersFactoryProvider);
  }

  /**
   * Plain field assignment, so StoreEditActivity.router must be visible from this package. The
   * annotation records which field is written.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreEditActivity.router")
  public static void injectRouter(StoreEditActivity instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreEditActivity.storeUpdateNotifier")
  public static void injectStoreUpdateNotifier(StoreEditActivity instance,
      StoreUpdateNotifier storeUpdateNotifier) {
    instance.storeUpdateNotifier = storeUpdateNotifier;
  }

  /**
   * This is the last field set by injectMembers, after the router and the update notifier.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreEditActivity.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
